package lanralix.app.com.my.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    private String balance;
    private String integral;
    private String couponNum;
    private String mb;
    private String userGrade;
    private String userAuthStatus;
    private String carAuthStatus;
    private String driverAuthStatus;
    private String avatarUrl;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(String couponNum) {
        this.couponNum = couponNum;
    }

    public String getMb() {
        return mb;
    }

    public void setMb(String mb) {
        this.mb = mb;
    }

    public String getUserGrade() {
        return userGrade;
    }

    public void setUserGrade(String userGrade) {
        this.userGrade = userGrade;
    }

    public String getUserAuthStatus() {
        return userAuthStatus;
    }

    public void setUserAuthStatus(String userAuthStatus) {
        this.userAuthStatus = userAuthStatus;
    }

    public String getCarAuthStatus() {
        return carAuthStatus;
    }

    public void setCarAuthStatus(String carAuthStatus) {
        this.carAuthStatus = carAuthStatus;
    }

    public String getDriverAuthStatus() {
        return driverAuthStatus;
    }

    public void setDriverAuthStatus(String driverAuthStatus) {
        this.driverAuthStatus = driverAuthStatus;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
