/*
 * Maps each named style to the SimpleDateFormat pattern text that getValue returns; the CN styles
 * put 年, 月 and 日 between fields.
 */
package business.com.commonutils;

/**
 * Date formats by name.
 */
public enum DateStyle {

    YYYY_MM_DD_HH_MM_SS_EN("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM_SS_CN("yyyy年MM月dd日 HH:mm:ss"),
    YYYY_MM_DD_CN("yyyy年MM月dd日"),
    MM_DD_CN("MM月dd日");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
