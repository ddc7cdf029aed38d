/*
 * Serializable entry of a pile query result: two boxed Integer codes and four strings. Only mobile
 * and address have setters, so the other fields are read-only through this class.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

public class PileQueryBean implements Serializable {

    /**
     * Integer rather than int, so an absent value stays null; unboxing that null into an int
     * throws NullPointerException.
     */
    private Integer applied_type;
    private Integer audit_status;
    private String apply_name;
    private String mobile;
    private String address;
    private String remark;

    public Integer getApplied_type() {
        return applied_type;
    }

    public Integer getAudit_status() {
        return audit_status;
    }

    public String getApply_name() {
        return apply_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }
}
