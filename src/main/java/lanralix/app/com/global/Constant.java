/*
 * Holds app-wide mutable static values: an app id and latitude and longitude strings.
 */
package lanralix.app.com.global;

public class Constant {
    public static String appId = "YOUR_APP_ID";
    public static String lati = "";
    public static String longi = "";

}
