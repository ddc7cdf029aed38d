package business.com.lib_base.base;

/**
 * Common reply envelope: code ("0" = success) and msg. Subclasses declare their own data.
 */
public class BaseFeed {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }
}
