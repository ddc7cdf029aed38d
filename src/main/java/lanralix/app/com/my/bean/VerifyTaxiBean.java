/*
 * Read-only audit status and remark plus company id and name, certificate number and certificate
 * image; companyId and companyName use the same names as TaxiCompanyBean's fields.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

/**
 * 出租车司机认证信息
 */
public class VerifyTaxiBean implements Serializable {

    private String auditStatus;
    private String remark;
    private String companyId;
    private String companyName;
    private String certNo;
    private String certImg;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCertNo() {
        return certNo;
    }

    public String getCertImg() {
        return certImg;
    }
}
