/*
 * Read-only pair of company id and display name; VerifyTaxiBean carries two fields with the same
 * names.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

/**
 * 出租车公司
 */
public class TaxiCompanyBean implements Serializable {

    private String companyId;
    private String companyName;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
