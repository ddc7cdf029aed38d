/*
 * Holds one night registration record as Serializable string fields, each read and replaced
 * through its own getter and setter. No setter checks or converts its input, so any string,
 * including null, is stored as given.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's members. Adding,
 * removing or retyping a field makes forms serialized before the change unreadable.
 */
public class NightRegisterInfoBean implements Serializable {
    private String name;//姓名
    private String companyId;//车企ID
    private String fleet;//车队
    private String enterpriseAge;//从业年限
    private String homeAddress;//家庭住址
    private String areaId;//街区ID
    /**
     * The three flags are plain strings, and this class defines no allowed values for them. Any
     * code that reads or writes them must agree on the values.
     */
    private String selfParkingFlag;//是否自带停车场
    private String electricityApplyFlag;//是否协助申办小区用电
    private String unifiedInstallFlag;//是否同意统一安装
    private String nightParkSaturation;//夜停车场饱和度
    private String preferParkingLot;//偏好车场
    private String mobile;//手机号
    private String habitTime;//夜停时间
    private String userId;//用户id
    /**
     * Status is stored as a free string like the flags. Nothing here limits which states can be
     * set.
     */
    private String status;//审核状态

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getEnterpriseAge() {
        return enterpriseAge;
    }

    public void setEnterpriseAge(String enterpriseAge) {
        this.enterpriseAge = enterpriseAge;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getSelfParkingFlag() {
        return selfParkingFlag;
    }

    public void setSelfParkingFlag(String selfParkingFlag) {
        this.selfParkingFlag = selfParkingFlag;
    }

    public String getElectricityApplyFlag() {
        return electricityApplyFlag;
    }

    public void setElectricityApplyFlag(String electricityApplyFlag) {
        this.electricityApplyFlag = electricityApplyFlag;
    }

    public String getUnifiedInstallFlag() {
        return unifiedInstallFlag;
    }

    public void setUnifiedInstallFlag(String unifiedInstallFlag) {
        this.unifiedInstallFlag = unifiedInstallFlag;
    }

    public String getNightParkSaturation() {
        return nightParkSaturation;
    }

    public void setNightParkSaturation(String nightParkSaturation) {
        this.nightParkSaturation = nightParkSaturation;
    }

    public String getPreferParkingLot() {
        return preferParkingLot;
    }

    public void setPreferParkingLot(String preferParkingLot) {
        this.preferParkingLot = preferParkingLot;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHabitTime() {
        return habitTime;
    }

    public void setHabitTime(String habitTime) {
        this.habitTime = habitTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared apart from the other fields, but stored and accessed the same way, without
     * validation.
     */
    private String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
