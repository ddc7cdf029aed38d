/*
 * Read-only audit status and remark, the two fields every verification bean here carries.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

public class VerifyRealnameBean implements Serializable {

    private String auditStatus;
    private String remark;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getRemark() {
        return remark;
    }
}
