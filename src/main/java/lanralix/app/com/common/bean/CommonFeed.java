package lanralix.app.com.common.bean;

import java.io.Serializable;

public class CommonFeed implements Serializable {

    private String tips;
    private String title;
    private String chargeSeq;
    private String updateUrl;
    private String imgUrl;
    private String agreementUrl;
    private String ifExist;
    private String integralRuleUrl;
    private String amount;
    private String orderNo;
    private String orderInfo;
    private String content;
    private String discount;
    private String balance;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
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

    public void setChargeSeq(String chargeSeq) {
        this.chargeSeq = chargeSeq;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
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

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getIfExist() {
        return ifExist;
    }

    public void setIfExist(String ifExist) {
        this.ifExist = ifExist;
    }

    public String getIntegralRuleUrl() {
        return integralRuleUrl;
    }

    public void setIntegralRuleUrl(String integralRuleUrl) {
        this.integralRuleUrl = integralRuleUrl;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
