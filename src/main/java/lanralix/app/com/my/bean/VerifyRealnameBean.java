package lanralix.app.com.my.bean;

import java.io.Serializable;

public class VerifyRealnameBean implements Serializable {

    private String auditStatus;
    private String remark;

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
