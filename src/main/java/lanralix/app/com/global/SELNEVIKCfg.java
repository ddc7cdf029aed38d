/*
 * Holds settings for initializing the advertising SDK: the account app id string and one integer
 * id for each ad format listed below.
 */
package lanralix.app.com.global;

public class SELNEVIKCfg {

    //此类存储与广告sdk初始化相关字段
//  广告平台的账号id
    public static final String SELNEVIK_APPID = "YOUR_SELNEVIK_APP_ID";
//    广告列表
//opensplash开屏广告
    public static final int SELNEVIK_SPLASH = 14274;

    //    feeds信息流广告
    public static final int SELNEVIK_FEEDS = 12809;
    //    jilise 挽留激励视频广告
    public static final int SELNEVIK_REWARD = 12810;
    //    fullscreen 精品视频广告
    public static final int SELNEVIK_FULLSCREEN = 12811;
    //    banner广告
    public static final int SELNEVIK_BANNER = 14367;
    //    插屏广告
    public static final int SELNEVIK_INS = 14343;
}
