/*
 * Holds a user's profile as Serializable strings: name, gender, birth date, and a current
 * residence made of province, city and area ids plus a detailed address and area name. Each field
 * has a plain getter and setter with no checks.
 */
package lanralix.app.com.my.bean;

import java.io.Serializable;

public class PersonalInfoBean implements Serializable {
    private String userName;//用户名
    private String gender;//性别
    private String bornDate;//出生年月日
    /**
     * The three ids and curAreaName are stored on their own. Nothing here keeps the area name in
     * step with curAreaId, so callers must set both.
     */
    private String curProvinceId;//现住地所在省份id
    private String curCityId;//现住地所在城市id
    private String curAreaId;//现住地所在区id
    private String curAddress;//现住地详细地址
    private String curAreaName;//区名称
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBornDate() {
        return bornDate;
    }

    public void setBornDate(String bornDate) {
        this.bornDate = bornDate;
    }

    public String getCurProvinceId() {
        return curProvinceId;
    }

    public void setCurProvinceId(String curProvinceId) {
        this.curProvinceId = curProvinceId;
    }

    public String getCurCityId() {
        return curCityId;
    }

    public void setCurCityId(String curCityId) {
        this.curCityId = curCityId;
    }

    public String getCurAreaId() {
        return curAreaId;
    }

    public void setCurAreaId(String curAreaId) {
        this.curAreaId = curAreaId;
    }

    public String getCurAddress() {
        return curAddress;
    }

    public void setCurAddress(String curAddress) {
        this.curAddress = curAddress;
    }

    public String getCurAreaName() {
        return curAreaName;
    }

    public void setCurAreaName(String curAreaName) {
        this.curAreaName = curAreaName;
    }
}
