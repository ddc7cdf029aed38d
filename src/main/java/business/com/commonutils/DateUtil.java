package business.com.commonutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text conversions.
 */
public class DateUtil {

    /**
     * Forms a date text may come in, tried in this order.
     */
    private static final String[] INPUT_PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy年MM月dd日 HH:mm:ss", "yyyy年MM月dd日", "yyyyMMdd"};

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        for (String pattern : INPUT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(date.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Rewrites a date text in the given style; null when the text is not a date.
     */
    public static String StringToString(String date, DateStyle dateStyle) {
        Date d = parse(date);
        if (d == null) {
            return null;
        }
        return new SimpleDateFormat(dateStyle.getValue(), Locale.CHINA).format(d);
    }

    /**
     * Whether the current time of day lies in the slot [start, end), both "HH:mm" (end may be
     * "24:00").
     */
    public static boolean timeCompare2(String start, String end) {
        int startMinute = minuteOfDay(start);
        int endMinute = minuteOfDay(end);
        if (startMinute < 0 || endMinute < 0) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int nowMinute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return nowMinute >= startMinute && nowMinute < endMinute;
    }

    private static int minuteOfDay(String time) {
        if (time == null) {
            return -1;
        }
        String[] parts = time.trim().split(":");
        try {
            return Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
