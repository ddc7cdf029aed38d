package lanralix.app.com.home.bean;

import java.io.Serializable;

public class PileQueryBean implements Serializable {

    private Integer applied_type;
    private Integer audit_status;
    private String apply_name;
    private String mobile;
    private String address;
    private String remark;

    public Integer getApplied_type() {
        return applied_type;
    }

    public void setApplied_type(Integer applied_type) {
        this.applied_type = applied_type;
    }

    public Integer getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(Integer audit_status) {
        this.audit_status = audit_status;
    }

    public String getApply_name() {
        return apply_name;
    }

    public void setApply_name(String apply_name) {
        this.apply_name = apply_name;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
