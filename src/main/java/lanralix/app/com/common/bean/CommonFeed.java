/*
 * Response payload of string fields shared by several requests. RegisterPresenter passes it to the
 * views for agreement and mobile-check results. Only title and imgUrl have setters. Every value,
 * including numeric-looking amount, discount and balance, is kept as text.
 */
package lanralix.app.com.common.bean;

import java.io.Serializable;

public class CommonFeed implements Serializable {

    private String tips;
    private String title;
    private String chargeSeq;
    private String updateUrl;
    private String imgUrl;
    private String agreementUrl;
    /**
     * A string, not a boolean, so callers compare its text.
     */
    private String ifExist;
    private String integralRuleUrl;
    /**
     * Held as text; it must be parsed before any arithmetic, which can fail on a null or
     * non-numeric value.
     */
    private String amount;
    private String orderNo;
    private String orderInfo;
    private String content;
    private String discount;
    private String balance;

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChargeSeq() {
        return chargeSeq;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getIfExist() {
        return ifExist;
    }

    public String getIntegralRuleUrl() {
        return integralRuleUrl;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getContent() {
        return content;
    }

    public String getDiscount() {
        return discount;
    }

    public String getBalance() {
        return balance;
    }
}
