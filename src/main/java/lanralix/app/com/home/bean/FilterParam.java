/*
 * Serializable bundle of station filter criteria. The constructor takes twelve string criteria,
 * while positionType keeps its own initial value of "-1" and changes only through its setter.
 * Alongside the strings are ten selected* booleans and four more booleans (isLevel1, isLevel2,
 * isLevel3, isDemostatiom), all false on construction. Every member is a plain getter or setter,
 * so nothing here keeps a string criterion and its matching selected flag in step.
 */
package lanralix.app.com.home.bean;

import java.io.Serializable;

/**
 * 站点筛选条件. "-1" means no restriction; certificateLevel is a comma list of levels or "".
 */
public class FilterParam implements Serializable {

    /**
     * Only field with an initializer; the constructor never touches it, so a new instance reports
     * "-1" until setPositionType is called.
     */
    private String positionType = "-1";  //地理位置 地上/地下
    /**
     * The string criteria from here down hold whatever the caller passes, including null; the
     * class does no parsing or defaulting of them.
     */
    private String vehicleType;
    private String isNearToilet;
    private String isNearStore;
    private String isNearRestaurant;
    private String isNearLounge;
    private String isNearCanopy;
    private String isParkingFree;
    private String isLimitFree;
    private String isJohnson;
    private String operatorDiscountFlag;
    private String drifit;
    /**
     * Stored as given; splitting the comma list is up to whoever reads it.
     */
    private String certificateLevel;
    /**
     * Selection flags: each starts false, changes only through its own setter, and is never
     * derived from the matching string criterion.
     */
    private boolean selectedvehicleType;
    private boolean selectedJohnson;
    private boolean selectedOperatorDiscountFlag;
    private boolean selectedParkingFree;
    private boolean selectedLimitFree;
    private boolean selectedNearToilet;
    private boolean selectedNearStore;
    private boolean selectedNearRestaurant;
    private boolean selectedNearLounge;
    private boolean selectedNearCanopy;
    /**
     * Four further booleans that also start false; the constructor takes no values for them.
     */
    private boolean isLevel1;
    private boolean isLevel2;
    private boolean isLevel3;
    private boolean isDemostatiom;

    /**
     * All twelve parameters are Strings, so passing two of them in the wrong order still compiles
     * and silently stores them in the wrong fields; positionType and every boolean keep their
     * defaults.
     */
    public FilterParam(String vehicleType, String isNearToilet, String isNearStore, String isNearRestaurant, String isNearLounge, String isNearCanopy, String isParkingFree, String isLimitFree, String isJohnson, String operatorDiscountFlag, String drifit, String certificateLevel) {
        this.vehicleType = vehicleType;
        this.isNearToilet = isNearToilet;
        this.isNearStore = isNearStore;
        this.isNearRestaurant = isNearRestaurant;
        this.isNearLounge = isNearLounge;
        this.isNearCanopy = isNearCanopy;
        this.isParkingFree = isParkingFree;
        this.isLimitFree = isLimitFree;
        this.isJohnson = isJohnson;
        this.operatorDiscountFlag = operatorDiscountFlag;
        this.drifit = drifit;
        this.certificateLevel = certificateLevel;
    }

    public String getPositionType() {
        return positionType;
    }

    /**
     * Accepts any string; nothing checks that it is "-1" or any other expected value.
     */
    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getIsNearToilet() {
        return isNearToilet;
    }

    public void setIsNearToilet(String isNearToilet) {
        this.isNearToilet = isNearToilet;
    }

    public String getIsNearStore() {
        return isNearStore;
    }

    public void setIsNearStore(String isNearStore) {
        this.isNearStore = isNearStore;
    }

    public String getIsNearRestaurant() {
        return isNearRestaurant;
    }

    public void setIsNearRestaurant(String isNearRestaurant) {
        this.isNearRestaurant = isNearRestaurant;
    }

    public String getIsNearLounge() {
        return isNearLounge;
    }

    public void setIsNearLounge(String isNearLounge) {
        this.isNearLounge = isNearLounge;
    }

    public String getIsNearCanopy() {
        return isNearCanopy;
    }

    public void setIsNearCanopy(String isNearCanopy) {
        this.isNearCanopy = isNearCanopy;
    }

    public String getIsParkingFree() {
        return isParkingFree;
    }

    public void setIsParkingFree(String isParkingFree) {
        this.isParkingFree = isParkingFree;
    }

    public String getIsLimitFree() {
        return isLimitFree;
    }

    public void setIsLimitFree(String isLimitFree) {
        this.isLimitFree = isLimitFree;
    }

    public String getIsJohnson() {
        return isJohnson;
    }

    public void setIsJohnson(String isJohnson) {
        this.isJohnson = isJohnson;
    }

    public String getOperatorDiscountFlag() {
        return operatorDiscountFlag;
    }

    public void setOperatorDiscountFlag(String operatorDiscountFlag) {
        this.operatorDiscountFlag = operatorDiscountFlag;
    }

    public String getDrifit() {
        return drifit;
    }

    public void setDrifit(String drifit) {
        this.drifit = drifit;
    }

    /**
     * Returns the stored string as is, which is null if the constructor was given null.
     */
    public String getCertificateLevel() {
        return certificateLevel;
    }

    public void setCertificateLevel(String certificateLevel) {
        this.certificateLevel = certificateLevel;
    }

    public void setSelectedvehicleType(boolean selectedvehicleType) {
        this.selectedvehicleType = selectedvehicleType;
    }

    public boolean isSelectedJohnson() {
        return selectedJohnson;
    }

    public void setSelectedJohnson(boolean selectedJohnson) {
        this.selectedJohnson = selectedJohnson;
    }

    public boolean isSelectedOperatorDiscountFlag() {
        return selectedOperatorDiscountFlag;
    }

    public void setSelectedOperatorDiscountFlag(boolean selectedOperatorDiscountFlag) {
        this.selectedOperatorDiscountFlag = selectedOperatorDiscountFlag;
    }

    public boolean isSelectedParkingFree() {
        return selectedParkingFree;
    }

    public void setSelectedParkingFree(boolean selectedParkingFree) {
        this.selectedParkingFree = selectedParkingFree;
    }

    public boolean isSelectedLimitFree() {
        return selectedLimitFree;
    }

    public void setSelectedLimitFree(boolean selectedLimitFree) {
        this.selectedLimitFree = selectedLimitFree;
    }

    public boolean isSelectedNearToilet() {
        return selectedNearToilet;
    }

    public void setSelectedNearToilet(boolean selectedNearToilet) {
        this.selectedNearToilet = selectedNearToilet;
    }

    public boolean isSelectedNearStore() {
        return selectedNearStore;
    }

    public void setSelectedNearStore(boolean selectedNearStore) {
        this.selectedNearStore = selectedNearStore;
    }

    public boolean isSelectedNearRestaurant() {
        return selectedNearRestaurant;
    }

    public void setSelectedNearRestaurant(boolean selectedNearRestaurant) {
        this.selectedNearRestaurant = selectedNearRestaurant;
    }

    public boolean isSelectedNearLounge() {
        return selectedNearLounge;
    }

    public void setSelectedNearLounge(boolean selectedNearLounge) {
        this.selectedNearLounge = selectedNearLounge;
    }

    public boolean isSelectedNearCanopy() {
        return selectedNearCanopy;
    }

    public void setSelectedNearCanopy(boolean selectedNearCanopy) {
        this.selectedNearCanopy = selectedNearCanopy;
    }

    public boolean isLevel1() {
        return isLevel1;
    }

    /**
     * This setter, and those for isLevel2, isLevel3 and isDemostatiom, keep the field's lowercase
     * is prefix, unlike the other setters here; callers must use these exact spellings.
     */
    public void setisLevel1(boolean isLevel1) {
        this.isLevel1 = isLevel1;
    }

    public boolean isLevel2() {
        return isLevel2;
    }

    public void setisLevel2(boolean isLevel2) {
        this.isLevel2 = isLevel2;
    }

    public boolean isLevel3() {
        return isLevel3;
    }

    public void setisLevel3(boolean isLevel3) {
        this.isLevel3 = isLevel3;
    }

    public boolean isDemostatiom() {
        return isDemostatiom;
    }

    public void setisDemostatiom(boolean isDemostatiom) {
        this.isDemostatiom = isDemostatiom;
    }
}
