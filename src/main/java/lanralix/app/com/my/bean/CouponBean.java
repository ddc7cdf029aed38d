/*
 * Holds one coupon as Strings: two ids, discount amount and wording, validity window, usage limit
 * text, and a question with its answer. Only type has a setter; every other field is read-only.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

public class CouponBean implements Serializable {

    /**
     * couponId and userCouponId are separate values, and this bean does not relate one to the
     * other.
     */
    private String couponId;
    private String discountMoney;
    private String userCouponId;
    private String type;
    private String discountData;
    private String discountMsg;
    /**
     * startTime and endTime are plain Strings; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;
    private String useLimitDesc;
    private String question;
    private String answer;

    public String getCouponId() {
        return couponId;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscountData() {
        return discountData;
    }

    public String getDiscountMsg() {
        return discountMsg;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUseLimitDesc() {
        return useLimitDesc;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
