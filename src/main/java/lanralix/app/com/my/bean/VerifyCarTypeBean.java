/*
 * Read-only audit result with remark, plus car type, plate number and image; auditStatus and
 * remark match VerifyRealnameBean and VerifyTaxiBean, though no shared type links the three.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

/**
 * 车型认证信息
 */
public class VerifyCarTypeBean implements Serializable {

    private String auditStatus;
    private String remark;
    private String carType;
    private String carNo;
    private String carImg;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getRemark() {
        return remark;
    }

    public String getCarType() {
        return carType;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCarImg() {
        return carImg;
    }
}
