package business.com.lib_base.bean;

/**
 * One tab: id, shown name and the code it stands for.
 */
public class TabTitleEntity {

    private int tid;
    private String titleName;
    private String code;

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
