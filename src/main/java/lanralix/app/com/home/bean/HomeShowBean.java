package lanralix.app.com.home.bean;

/**
 * 首页数据展示：车型/车辆数，站点/设备数。NewHomeFragment reads the public fields directly.
 */
public class HomeShowBean {

    public CarData carData;
    public StationData stationData;

    public static class CarData {
        public int modelNum;    //车型数
        public int carNum;      //车辆数
    }

    public static class StationData {
        public int stationSum;    //站点数
        public int equipmentSum;  //设备数
    }
}
