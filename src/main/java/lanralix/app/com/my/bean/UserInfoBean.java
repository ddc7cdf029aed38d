/*
 * Read-only snapshot of the user's account: balance, integral, coupon count, mb, grade, three auth
 * statuses and avatar URL. Every value is a String, so numeric values must be parsed before any
 * arithmetic or comparison.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String balance;
    private String integral;
    private String couponNum;
    private String mb;
    private String userGrade;
    /**
     * userAuthStatus, carAuthStatus and driverAuthStatus are independent fields; one does not
     * imply another here.
     */
    private String userAuthStatus;
    private String carAuthStatus;
    private String driverAuthStatus;
    private String avatarUrl;

    public String getBalance() {
        return balance;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public String getMb() {
        return mb;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public String getUserAuthStatus() {
        return userAuthStatus;
    }

    public String getCarAuthStatus() {
        return carAuthStatus;
    }

    public String getDriverAuthStatus() {
        return driverAuthStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
