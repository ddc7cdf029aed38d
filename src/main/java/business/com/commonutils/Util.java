/*
 * Static helpers for an Android app, and every method stands alone. Most of the code takes
 * timestamp strings in "yyyy-MM-dd HH:mm:ss" and turns them into display text: "今天"/"明天" labels, a
 * year shown only when it differs from a reference time, or midnight trimmed away. Each of these
 * methods builds its own SimpleDateFormat per call, and the Date falls back to the current time
 * when parsing fails. The rest covers number parsing and rounding with fallback defaults, regex
 * filters and validators, EditText watchers that rewrite text as it is typed, screen metrics,
 * dp/px conversion and click debouncing. The only shared state is lastClickTime, used by
 * isFastDoubleClick alone.
 */
package business.com.commonutils;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * All members are static; the class keeps no instance state, and lastClickTime is its only mutable
 * field.
 */
public class Util {

    /**
     * Opens the system installer for the given package Uri; a null Uri does nothing. Starting from
     * the base context rather than the Activity needs FLAG_ACTIVITY_NEW_TASK, because a
     * non-Activity context cannot start an activity without it.
     */
    public static void installApk(Activity mAct, Uri mApUri) {//apk文件的Uri
        // 只有在 mApUri != null 时调起安装界面
        if (mApUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Both branches set the same data and MIME type; from API 24 the installer is also
            // granted read access, so it can open a content Uri handed over by this app.
            if (Build.VERSION.SDK_INT < 24) {
                intent.setDataAndType(mApUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(mApUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mAct.getBaseContext().startActivity(intent);
        }
    }

    /**
     * Logcat cuts off long entries, so LogOutPut prints long text in slices of this many
     * characters.
     */
    private static final long DEFAULT_SPLITE_MSG_SIZE = 4000;

    /**
     * Example: a 9000-character message gives chunkCount = 9000 / 4000 = 2, so three passes print
     * [0,4000), [4000,8000) and then everything from 8000 to the end.
     */
    public static void LogOutPut(String sb) {
        if (sb.length() > DEFAULT_SPLITE_MSG_SIZE) {
            Log.v("log数据", "sb.length = " + sb.length());
            int chunkCount = (int) (sb.length() / DEFAULT_SPLITE_MSG_SIZE); // integer division
            // The loop runs chunkCount + 1 times, so the remainder after the last full slice still
            // gets printed.
            for (int i = 0; i <= chunkCount; i++) {
                int max = (int) (DEFAULT_SPLITE_MSG_SIZE * (i + 1));
                // Once the slice end reaches or passes the length, the pass takes the rest of the
                // string instead of a fixed 4000-character slice.
                if (max >= sb.length()) {
                    Log.v("log数据", "chunk " + i + " of " + chunkCount + ":" + sb.substring((int) (DEFAULT_SPLITE_MSG_SIZE * i)));
                } else {
                    Log.v("log数据", "chunk " + i + " of " + chunkCount + ":" + sb.substring((int) (DEFAULT_SPLITE_MSG_SIZE * i), max));
                }
            }
        } else {
            Log.v("log数据", sb.toString());
        }
    }

    /**
     * 时间串转换
     */
    public static String time(String ltime) {
        // Reformats a full timestamp to month, day and minutes. If ltime does not parse, the stack
        // trace is printed and the current time is formatted instead.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();

        try {
            d1 = format2.parse(ltime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format.format(d1);
    }

    public static String time3(String ltime) {
        // Same flow as time(String), but the output keeps only month and day.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Starts as "now", so unparsable input yields today's date rather than an exception.
        Date d1 = new Date();

        try {
            d1 = format2.parse(ltime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format.format(d1);
    }

    /**
     * 时间串转换
     */
    public static String time4(String ltime, String serversTime) {
        // The full year is added only when ltime falls in a different year than serversTime. If
        // ltime fails to parse, d1 stays "now" and n1 stays nowYear, so the short form of the
        // current time comes back. If only serversTime fails, n1 has not yet been read from d1, so
        // the short form of d1 comes back whatever its year.
        SimpleDateFormat format_new1 = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat format_new2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar ca = Calendar.getInstance();
        int nowYear = ca.get(Calendar.YEAR);
        Date d1 = new Date();
        Date d2 = new Date();
        int n1 = nowYear;
        try {
            d1 = format2.parse(ltime);
            d2 = format2.parse(serversTime);
            ca.setTime(d1);
            n1 = ca.get(Calendar.YEAR);
        } catch (Exception e) {
            // n1 can only differ from nowYear here if both parses and the year read succeeded, so
            // on a parse failure this returns the short form.
            if (n1 != nowYear) {
                return format_new2.format(d1);
            }
            return format_new1.format(d1);
        }

        int n2 = nowYear;
        try {
            ca.setTime(d2);
            n2 = ca.get(Calendar.YEAR);
        } catch (Exception e) {
            if (n1 != nowYear) {
                return format_new2.format(d1);
            }
            return format_new1.format(d1);
        }
        // The comparison is against the server's year, not the device year; a time in the same
        // year as serversTime always drops the year.
        if (n1 != n2) {
            return format_new2.format(d1);
        }
        return format_new1.format(d1);
    }

    public static String time5(String ltime) {
        // Always includes the year. Parse failures are swallowed silently, with no stack trace,
        // and the current time is formatted instead.
        SimpleDateFormat format_new2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        try {
            d1 = format2.parse(ltime);
        } catch (Exception e) {
        }
        return format_new2.format(d1);
    }

    /**
     * Compares only DAY_OF_YEAR, so the year is ignored. For example, the first day of a year
     * against the last day of a previous non-leap year gives 1 − 365 = −364, and two dates exactly
     * a year apart give 0.
     */
    public static int daysOfTwo(Date fDate, Date oDate) {

        Calendar aCalendar = Calendar.getInstance();

        aCalendar.setTime(fDate);

        int day1 = aCalendar.get(Calendar.DAY_OF_YEAR);

        aCalendar.setTime(oDate);

        int day2 = aCalendar.get(Calendar.DAY_OF_YEAR);

        // A positive result means fDate falls later in its year than oDate does in its year.
        return day1 - day2;

    }

    /**
     * 时间串转换
     */
    public static String time(String time, String serverTime) {
        // Labels the time relative to serverTime. If either string fails to parse, that Date stays
        // "now" and the comparison goes ahead anyway. Past days, including yesterday, fall through
        // to the date forms.
        SimpleDateFormat time1 = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat time2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat time3= new SimpleDateFormat("HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        Date d2 = new Date();
        try {
            d1 = format2.parse(time);
            d2 = format2.parse(serverTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same calendar day as serverTime shows "今天" and the next calendar day shows "明天",
        // and every other gap falls through to the date forms.
        if (isDayAfter(d1, d2, 0)) {
            return "今天 " + time3.format(d1);
        } else if (isDayAfter(d1, d2, 1)) {
            return "明天 " + time3.format(d1);
        } else {
            // For gaps other than 0 or 1 days, the year from serverTime decides between the
            // month-day form and the full-year form.
            Calendar ca = Calendar.getInstance();
            ca.setTime(d2);
            int n2 = ca.get(Calendar.YEAR);
            ca.setTime(d1);
            int n1 = ca.get(Calendar.YEAR);
            if (n1 != n2) {
                return time2.format(d1);
            }
        }
        return time1.format(d1);
    }

    /**
     * Calendar.add carries across month and year ends, so a base on the last day of a year with
     * days = 1 matches the first day of the next year. Only year and day-of-year are compared, so
     * the time of day plays no part.
     */
    private static boolean isDayAfter(Date date, Date base, int days) {
        Calendar a = Calendar.getInstance();
        a.setTime(base);
        a.add(Calendar.DATE, days);
        Calendar b = Calendar.getInstance();
        b.setTime(date);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Unlike time(String, String), the today/tomorrow test goes through daysOfTwo, which ignores
     * the year, so a time on the same day-of-year in another year is still labelled "今天". Other
     * gaps are shown as "yyyy-MM-dd HH:mm".
     */
    public static String timeNew(String ltime, String serversTime) {
        SimpleDateFormat time1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat time3= new SimpleDateFormat("HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        Date d2 = new Date();
        try {
            d1 = format2.parse(ltime);
            d2 = format2.parse(serversTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (daysOfTwo(d1, d2) == 0) {
            return "今天 " + time3.format(d1);
        } else if (daysOfTwo(d1, d2) == 1) {
            return "明天 " + time3.format(d1);
        }
        return time1.format(d1);
    }
    public static String timeNew5(String ltime, String serversTime) {
        // Round-trips ltime through the same pattern. If the time part begins with "00:00", only
        // the date part is returned, so both "00:00:00" and "00:00:30" drop the clock.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        try {
            d1 = format2.parse(ltime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String time2 = format2.format(d1);
        // Index 1 is the "HH:mm:ss" half; the pattern always contains exactly one space, so the
        // split always yields two parts.
        if (time2.split(" ")[1].startsWith("00:00")) {
            return time2.split(" ")[0];
        }
        return time2;
    }

    public static String timeNew2(String ltime, String serversTime) {
        // Chooses the month-day or full-year form by comparing ltime's year with serversTime's
        // year, then trims a midnight time. If the formatting steps throw, the result is an empty
        // string.
        String resultTime = "";
        SimpleDateFormat time1 = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat time2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        Date d2 = new Date();
        try {
            d1 = format2.parse(ltime);
            d2 = format2.parse(serversTime);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Calendar ca = Calendar.getInstance();
        try {
            ca.setTime(d2);
            int n1 = ca.get(Calendar.YEAR);
            ca.setTime(d1);
            int n2 = ca.get(Calendar.YEAR);
            if (n1 != n2) {
                resultTime = time2.format(d1);
            } else {
                resultTime = time1.format(d1);
            }
            // Both output patterns contain a single space before "HH:mm", so a midnight result
            // keeps only the part before the space.
            if (resultTime.split(" ")[1].startsWith("00:00")) {
                resultTime = resultTime.split(" ")[0];
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultTime;
    }

    public static String timeNew4(String ltime, String serversTime) {
        // Combines the relative labels with the year check. As in timeNew, "today" and "tomorrow"
        // come from daysOfTwo, so they are year-blind.
        String resultTime = "";
        SimpleDateFormat time1 = new SimpleDateFormat("MM月dd日 HH:mm");
        SimpleDateFormat time2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        SimpleDateFormat time3 = new SimpleDateFormat("HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        Date d2 = new Date();
        try {
            d1 = format2.parse(ltime);
            d2 = format2.parse(serversTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (daysOfTwo(d1, d2) == 0) {
            return "今天 " + time3.format(d1);
        }
        else if (daysOfTwo(d1, d2) == 1) {
            return "明天 " + time3.format(d1);
        } else {
            Calendar ca = Calendar.getInstance();
            try {
                ca.setTime(d2);
                int n1 = ca.get(Calendar.YEAR);
                ca.setTime(d1);
                int n2 = ca.get(Calendar.YEAR);
                if (n1 != n2) {
                    resultTime = time2.format(d1);
                } else {
                    resultTime = time1.format(d1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return resultTime;
    }

    public static String timeNew3(String ltime, String serversTime) {
        // Same decision flow as timeNew4. Both date patterns here are identical ("yyyy/MM/dd
        // HH:mm"), so the year comparison does not change the output text.
        String resultTime = "";
        SimpleDateFormat time1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        SimpleDateFormat time2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        SimpleDateFormat time3= new SimpleDateFormat("HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        Date d2 = new Date();
        try {
            d1 = format2.parse(ltime);
            d2 = format2.parse(serversTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (daysOfTwo(d1, d2) == 0) {
            return "今天 " + time3.format(d1);
        }
        else if (daysOfTwo(d1, d2) == 1){
            return "明天 " + time3.format(d1);
        } else {
            Calendar ca = Calendar.getInstance();
            try {
                ca.setTime(d2);
                int n1 = ca.get(Calendar.YEAR);
                ca.setTime(d1);
                int n2 = ca.get(Calendar.YEAR);
                if (n1 != n2) {
                    resultTime = time2.format(d1);
                } else {
                    resultTime = time1.format(d1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return resultTime;
    }

    public static String timeNew6(String ltime, String serversTime) {
        // Has no relative labels. Both branches use the same "yyyy/MM/dd HH:mm:ss" pattern, so the
        // result is ltime reformatted with slashes, or the current time if parsing fails.
        String resultTime = "";
        SimpleDateFormat time1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat time2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat time3= new SimpleDateFormat("HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        Date d2 = new Date();
        try {
            d1 = format2.parse(ltime);
            d2 = format2.parse(serversTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
            Calendar ca = Calendar.getInstance();
            try {
                ca.setTime(d2);
                int n1 = ca.get(Calendar.YEAR);
                ca.setTime(d1);
                int n2 = ca.get(Calendar.YEAR);
                if (n1 != n2) {
                    resultTime = time2.format(d1);
                } else {
                    resultTime = time1.format(d1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        return resultTime;
    }

    public static String timeNew7(String ltime) {
        String resultTime = "";
        // Drops the seconds: ltime becomes "yyyy-MM-dd HH:mm", or the current time in that form if
        // parsing fails.
        SimpleDateFormat time1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        Date d2 = new Date();
        try {
            d1 = format2.parse(ltime);
        } catch (Exception e) {
            e.printStackTrace();
        }
            try {
                resultTime = time1.format(d1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        return resultTime;
    }

    public static String timeNew8(String ltime) {
        String resultTime = "";
        // Same as timeNew7, but the date is written with slashes.
        SimpleDateFormat time1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date();
        Date d2 = new Date();
        try {
            d1 = format2.parse(ltime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            resultTime = time1.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultTime;
    }

    public static String getTommorowDay(String time) {
        // Adds exactly 1000 × 60 × 60 × 24 = 86,400,000 ms to the parsed time. That fits in an
        // int, and the time of day is kept. On a parse failure the method returns the text
        // "输入格式错误" instead of throwing, so callers must tell that text apart from a timestamp.
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date mDate = null;
        Date nDate = new Date();
        try {
            mDate = mSimpleDateFormat.parse(time);
            nDate.setTime(mDate.getTime() + 1000 * 60 * 60 * 24);
        } catch (ParseException e) {
            e.printStackTrace();
            return "输入格式错误";
        }

        return mSimpleDateFormat.format(nDate);

    }

    /**
     * 时间串转换
     *
     * @param seconds1970 毫秒时间戳
     */
    public static String longToTime(long seconds1970) {
        // The argument is in milliseconds since the epoch; it is formatted in the device's default
        // time zone, and an empty string comes back if formatting throws.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d1 = new Date(seconds1970);
        String resultTime;
        try {
            resultTime = format2.format(d1);
        } catch (Exception e) {
            e.printStackTrace();
            resultTime = "";
        }
        return resultTime;
    }

    /**
     * 字符串转整数
     */
    public static int parseInt(String str, int defValue) {
        try {
            // Any failure returns defValue, including null, which Integer.parseInt rejects with
            // NumberFormatException, and out-of-range or decimal text such as "1.5".
            return Integer.parseInt(str);
        } catch (Exception e) {
        }
        return defValue;
    }

    public static boolean isFastDoubleClick() {
        // Debounces across the whole app, since the timestamp is one static field. The time is
        // recorded only for clicks that pass. With taps at 0, 500 and 900 ms, the 500 ms tap is
        // rejected (500 < 800) and the 900 ms tap passes (900 ≥ 800).
        long time = System.currentTimeMillis();
        long timeDis = time - lastClickTime;
        if (timeDis < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Millisecond time of the last click isFastDoubleClick let through; it starts at 0, so the
     * first call always passes.
     */
    private static long lastClickTime;

    /**
     * 获取当前屏幕的状态栏高度
     */
    public static int getStatusBarHeight(Activity mAct) {
        // Uses the top edge of the window's visible display frame as the status bar height.
        Rect frame = new Rect();
        mAct.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        return statusBarHeight;
    }

    // 获取头标题栏高度getTopHeight
    public static int getTitleBarHeight(Activity mAct) {
        // Works out the title bar height as the top of the content view minus the status bar
        // height.
        int statusHeight = getStatusBarHeight(mAct);
        int topHeight = mAct.getWindow().findViewById(
                android.R.id.content).getTop()
                - statusHeight;
        return topHeight;
    }

    /*
     * 获取屏幕宽度
     */
    public static int getWindowsWidth(Activity mContext) {
        // Reads the default display's metrics into a fresh DisplayMetrics; width is in pixels.
        DisplayMetrics metric = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    // 获取屏幕的高度
    public static int getWindowsHeight(Activity mContext) {
        // Same metrics source as getWindowsWidth, returning the height in pixels.
        DisplayMetrics metric = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.heightPixels;
        // 屏幕高度（像素）
    }

    // 获取屏幕的密度 比例因子
    public static float getWindowsDensity(Activity mContext) {
        // Density is the scale factor from dp to px, also used by dip2px and px2dip.
        DisplayMetrics metric = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.density; // 屏幕密度（0.75 / 1.0 / 1.5）
    }

    // getWindowsDensityDpi 获取屏幕密度 逻辑密度
    public static float getWindowsDensityDpi(Activity mContext) {
        // densityDpi is an int, widened here to the float return type.
        DisplayMetrics metric = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.densityDpi; // 屏幕密度逻辑密度（120 / 160 / 240）
    }

    /**
     * 按所有子项的总高度设置ListView的高度
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the layout params are left
        // untouched.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Each row is built fresh (convertView null) and measured with spec 0, which is
        // UNSPECIFIED, so the row reports its natural height without constraints.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows have n − 1 dividers between them; Math.max keeps an empty adapter from adding a
        // negative divider term. For example, 3 rows of 40 px with 1 px dividers give 120 + 2 =
        // 122 px.
        params.height = totalHeight
                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 密码过滤'
     */
    public static String passwordFilter(String str) {
        // Removes every apostrophe from the text, so "a'b''" becomes "ab".
        String regEx = "[']";
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * 过滤特殊字符串
     */
    public static String stringFilter(String str) {
        // In the regex the backslash before the colon only escapes the colon. The characters
        // removed are / : * ? < > | " newline and tab, so "a/b:c" becomes "abc".
        String regEx = "[/\\:*?<>|\"\n\t]";
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * 过滤除数字和.外的特殊字符串
     */
    public static String numberFilter(String str) {
        // Keeps only digits and dots, so "-1.5元" becomes "1.5". Several dots stay as they are:
        // "1.2.3" is unchanged.
        String regEx = "[^0-9.]";
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * 过滤除数字和-外的特殊字符串
     */
    public static String numberFilter2(String str) {
        // Keeps only digits and hyphens, so "138-0000 ab" becomes "138-0000".
        String regEx = "[^0-9-]";
        try {
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(str);
            return m.replaceAll("");
        } catch (PatternSyntaxException e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String getPrettyNumber(String item_value2) {
        // Turns numeric text into its shortest plain form: "1.500" gives "1.5", and "100.0" gives
        // "100", because toPlainString avoids the "1E+2" form that stripTrailingZeros would print
        // otherwise. Text that is not a number throws NumberFormatException to the caller.
        return BigDecimal.valueOf(Double.parseDouble(item_value2)).stripTrailingZeros().toPlainString();
    }

    /**
     * 过滤快速点击 500ms内重复点击返回true，否则记录点击时间并返回false
     */
    public static boolean checkQuickClick(View quick_click_view) {
        // Unlike isFastDoubleClick, the timestamp lives in each view's tag under key −1, so
        // different views are debounced independently.
        final int key = -1;
        Object objTagTime = quick_click_view.getTag(key);
        long currTime = System.currentTimeMillis();
        if (objTagTime != null && objTagTime instanceof Long) {
            long tagTime = (Long) objTagTime;
            if (currTime - tagTime < 500) {
                return true;
            } else {
                quick_click_view.setTag(key, currTime);
            }
        } else {
            quick_click_view.setTag(key, currTime);
        }
        return false;
    }

    public static boolean checkNull(String apkUrl) {
        // True for null or a zero-length string; whitespace-only text counts as non-empty.
        return apkUrl == null || apkUrl.length() == 0;
    }

    public static boolean checkNull(List<?> list) {
        // True for a null or empty list.
        return list == null || list.size() == 0;
    }

    /**
     * 在绘制前获取view的宽高，取到非0值后回调一次并移除监听
     */
    public static void getViewSize(final View textView, final OnGetViewSize onGetViewSize) {
        // The listener runs before every frame until both measured sizes are non-zero, then
        // delivers them once and removes itself.
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                int height = textView.getMeasuredHeight();
                int width = textView.getMeasuredWidth();
                // The callback receives height first, then width, matching OnGetViewSize.getSize.
                if (onGetViewSize != null && height != 0 && width != 0) {
                    onGetViewSize.getSize(height, width);
                    textView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                // Returning true lets the current frame draw whether or not the size was
                // delivered.
                return true;

            }
        });
    }

    public static void removeValue(Map<Object, Object> rMap, Object object) {
        // Removes every entry whose value equals object; with a null map or a null object nothing
        // happens. Each value's equals is called, so the map's values must be non-null.
        if (rMap != null && object != null) {

            Iterator<Map.Entry<Object, Object>> iterator = rMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Object, Object> entry = iterator.next();
                entry.getKey();
                if (entry.getValue().equals(object)) {
                    // Removing through the iterator avoids the ConcurrentModificationException
                    // that calling rMap.remove during the loop would raise.
                    iterator.remove();
                }
            }
        }

    }

    public static void setEditDoubleTextChangeListener(final EditText ed_money_number, final int decimalNumber) {
        // Keeps the field a non-negative decimal with at most decimalNumber fractional digits.
        // Each setText fires onTextChanged again with the new text, so one correction leads to
        // another pass that checks the result.
        ed_money_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 第一位不能为0
                replaceStartWith(s.toString(), "00", "0", ed_money_number);
                // Text starting with "0" and a digit is replaced entirely by that digit: "05"
                // becomes "5", and anything typed after it is dropped.
                replaceStartWith(s.toString(), "01", "1", ed_money_number);
                replaceStartWith(s.toString(), "02", "2", ed_money_number);
                replaceStartWith(s.toString(), "03", "3", ed_money_number);
                replaceStartWith(s.toString(), "04", "4", ed_money_number);
                replaceStartWith(s.toString(), "05", "5", ed_money_number);
                replaceStartWith(s.toString(), "06", "6", ed_money_number);
                replaceStartWith(s.toString(), "07", "7", ed_money_number);
                replaceStartWith(s.toString(), "08", "8", ed_money_number);
                replaceStartWith(s.toString(), "09", "9", ed_money_number);


                // A leading dot becomes "0." with the cursor after it; the return skips the
                // remaining checks, which the re-entrant pass then runs on "0.".
                if (s.toString().startsWith(".")) {
                    ed_money_number.setText("0.");
                    ed_money_number.setSelection(2);// 将光标也要移过来
                    return;
                }
                // These blocks strip sign, separator and symbol keys (+ - , ; * #) that a numeric
                // keyboard can still send, and move the cursor to the end.
                if (s.toString().contains("+")) {
                    s = s.toString().replace("+", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains("-")) {
                    s = s.toString().replace("-", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains(",")) {
                    s = s.toString().replace(",", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains(";")) {
                    s = s.toString().replace(";", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains("*")) {
                    s = s.toString().replace("*", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains("#")) {
                    s = s.toString().replace("#", "");
                    ed_money_number.setText(s.toString().trim());
                    ed_money_number.setSelection(s.toString().length());
                }
                if (s.toString().contains(".")) {
                    String temp1 = "";
                    String temp2 = "";
                    // temp1 is everything up to and including the first dot, and temp2 is
                    // everything after it.
                    temp1 = s.toString().substring(0, s.toString().indexOf(".") + 1);
                    temp2 = s.toString().substring(s.toString().indexOf(".") + 1);
                    if (temp2.contains(".")) {
                        // A second dot is dropped and the digits kept, so "1.2.3" becomes "1.23".
                        temp1 += temp2.replace(".", "");
                        ed_money_number.setText(temp1.trim());
                        ed_money_number.setSelection(ed_money_number.getText().length());
                    } else if (temp2.length() > decimalNumber) {
                        try {
                            // Extra fractional digits are cut off, not rounded: with decimalNumber
                            // 2, "3.456" becomes "3.45".
                            temp1 += s.toString().substring(s.toString().indexOf(".") + 1, s.toString().indexOf(".") + decimalNumber + 1);
                            ed_money_number.setText(temp1.trim());
                            ed_money_number.setSelection(temp1.length());
                        } catch (Exception e) {
                        }
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static  void replaceWhiteSpace(final EditText editTextCk){
        // Removes spaces as they are typed and puts the cursor at the start of the edit. Typing a
        // space at the end of "abc" gives "abc " with start 3, so the text becomes "abc" with the
        // cursor at 3.
        editTextCk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(" ")) {
                    // 按空格分割
                    String[] split = s.toString().split(" ");

                    // 创建空字符串存储结果
                    String str = "";

                    //遍历数组中的每一个数据
                    for (int i = 0; i < split.length; i++) {
                        // Joining the pieces from split(" ") drops every space; empty pieces
                        // between consecutive spaces add nothing.
                        str += split[i];
                    }

                    //设置进输入框
                    editTextCk.setText(str);

                    //光标设置回本次修改的起始位置
                    editTextCk.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static void replaceStartWith(String strIndex, String s1, String s2,EditText edt){
        // When the prefix matches, the whole text is replaced with s2, not just the prefix, and
        // the cursor moves to its end; otherwise nothing changes.
        if (strIndex.startsWith(s1)) {
            edt.setText(s2);
            edt.setSelection(s2.length());// 将光标也要移过来
            return;
        }
    }

    /**
     * 验证手机格式, 目前只能验证国内电话
     */
    public static boolean isMobileNum(String mobiles) {

        /*
         * 第一位必定为1，第二位为3或5或8，其余为数字
         */
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[05-9]))\\d{8}$");
        // The pattern needs 11 digits: 13 plus any digit, 15 plus any digit except 4 (the class
        // also excludes ',' and non-digits), or 18 plus 0 or 5–9, followed by 8 digits. So
        // "15412345678" and "18112345678" both fail.
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    public static double parseDouble(String numStr, double defaultDouble) {
        try {
            // Rounds half-up to 2 places. new BigDecimal(double) takes the exact binary value, so
            // an input such as 2.675, stored just below that value, comes out as 2.67. Unparsable
            // or null text returns defaultDouble.
            double parseDouble = Double.parseDouble(numStr);
            defaultDouble = new BigDecimal(parseDouble).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            return defaultDouble;
        }
        return defaultDouble;
    }
    public static double parseDoubleDefault(String numStr, double defaultDouble) {
        try {
            // Parses with no rounding; null or unparsable text returns defaultDouble unchanged.
            defaultDouble = Double.parseDouble(numStr);
        } catch (Exception e) {
            return defaultDouble;
        }
        return defaultDouble;
    }
    /**
     * 将数字保留两位小数，0显示0.00，小于1补前导0，大于等于1且小数为.00时只显示整数部分
     */
    public static String parseDoubleStr(String numStr,double defaultDouble) {
        String string;
        // "#.00" prints no leading zero, so 0 prints as ".00" and 0.5 as ".50", which the branches
        // below repair. DecimalFormat rounds half-even by default, so 0.125 gives ".12".
        DecimalFormat df = new DecimalFormat("#.00");
        try {
            string = df.format(Double.parseDouble(numStr));
            if (".00".equals(string)){
                string = "0.00";
            }else if (Double.valueOf(string)>0){
                // Values of 1 or more lose a ".00" ending: 3 gives "3", while 12.5 stays "12.50".
                if (Double.valueOf(string)>=1){
                    if (string.contains(".00")) {
                        string = string.split("\\.")[0];
                    }
                }else {
                    // Values between 0 and 1 get their leading zero back: ".50" becomes "0.50".
                    // Negative values keep DecimalFormat's text as it is.
                    string = "0."+string.split("\\.")[1];
                }
            }

        } catch (Exception e) {
            // Any failure, including null text, returns the default's String form, for example
            // "0.0" for 0.
            string = ""+defaultDouble;
        }
        return string;
    }
    /**
     * 将数字保留两位小数，绝对值小于1时补前导0
     */
    public static String parseDoubleStr2(String numStr,double defaultDouble) {
        String string;
        // Unlike parseDoubleStr, whole numbers keep their ".00", and negatives are repaired too.
        DecimalFormat df = new DecimalFormat("#.00");
        try {
            string = df.format(Double.parseDouble(numStr));
            if (".00".equals(string)){
                string = "0.00";
            }else if (Double.valueOf(string)>0){
                if (Double.valueOf(string)<1){
                    string = "0."+string.split("\\.")[1];
                }
            }else {
                // A negative value above −1 comes out as "-.50" from DecimalFormat and is rebuilt
                // as "-0.50".
                if (Double.valueOf(string)>-1){
                    string = "-0."+string.split("\\.")[1];
                }
            }

        } catch (Exception e) {
            string = ""+defaultDouble;
        }
        return string;
    }
    /**
     * 将数字保留三位小数并去掉末尾的0
     */
    public static String parseThreeStr(String numStr,double defaultDouble) {
        String string;
        // The "0.000" pattern rounds to three places, then getPrettyNumber strips trailing zeros:
        // 2.5 gives "2.500" and then "2.5", and 1 gives "1".
        DecimalFormat df = new DecimalFormat("0.000");
        try {
            string = getPrettyNumber(df.format(Double.parseDouble(numStr)));
        } catch (Exception e) {
            string = ""+defaultDouble;
        }
        return string;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 3 dp at
        // density 1.5 is 4.5 + 0.5 = 5 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse of dip2px, with the same rounding: 100 px at density 3.0 is 33.3 + 0.5, which
     * gives 33. It returns 0 if reading the density throws, for example with a null context.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();

            return 0;
        }
        return (int) (pxValue / scale + 0.5f);
    }

    public static double parseDouble(String numStr, double defaultDouble, int num) {
        try {
            // Same as the two-place parseDouble, but rounds half-up to num places.
            double parseDouble = Double.parseDouble(numStr);
            defaultDouble = new BigDecimal(parseDouble).setScale(num, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            return defaultDouble;
        }
        return defaultDouble;
    }


    /**
     * Callback used by getViewSize, which calls it once with the measured height and width.
     */
    public interface OnGetViewSize {
        void getSize(int height, int width);
    }

    /**
     * 时间转换
     */
    public static long timeStrToLong(String timeStr) {
        // Null, empty and unparsable text all return 0, so a result of 0 cannot be told apart from
        // the epoch itself.
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            if (!TextUtils.isEmpty(timeStr)) {
                Date d1 = new Date();
                d1 = format2.parse(timeStr);
                time = d1.getTime();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 时间转换
     */
    public static long timeStrToLong(String timeStr, String timeStyle) {
        // The pattern is compiled outside the try, so an invalid timeStyle throws
        // IllegalArgumentException to the caller instead of returning 0.
        SimpleDateFormat format2 = new SimpleDateFormat(timeStyle);
        long time = 0;
        try {
            if (!TextUtils.isEmpty(timeStr)) {
                Date d1 = new Date();
                d1 = format2.parse(timeStr);
                time = d1.getTime();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 判断当前车牌
     */
    public static boolean isCurrentVehicleNo(String vehicle) {
        if (TextUtils.isEmpty(vehicle)) {
            return false;
        }
        // Needs exactly 7 characters: a province character or letter, a letter, four letters or
        // digits, and a final letter, digit or one of 挂学警港澳. Null or empty input is rejected
        // earlier.
        String match1 = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领A-Z]{1}[A-Z]{1}[A-Z0-9]{4}[A-Z0-9挂学警港澳]{1}$";
        String vehicleNo = vehicle;
        return vehicleNo.matches(match1);
    }

    /**
     * 判断手机格式是否正确
     */
    public static boolean isMobileNO(String mobiles) {
        // String.matches requires the whole string to match, so only 11-digit numbers pass. Unlike
        // isMobileNum, any third digit is accepted, so prefixes such as 154 and 181 pass here.
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        String telRegex = "[1][358]\\d{9}";// "[1]"代表第1位为数字1，"[358]"代表第二位可以为3、5、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        if (mobiles.matches(telRegex)) {
            return true;
        }
        return false;
    }

    /**
     * 清除所有通知消息
     */
    public static void cancelAllNotifyMsg(Context context) {
        // cancelAll removes every notification this app has posted.
        NotificationManager ntm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ntm.cancelAll();
    }

    /**
     * 返回当前月份的天数
     */
    public static int getCurrentMonthDay() {
        Calendar cale = Calendar.getInstance();
        // 设为本月第一天后回滚一天，得到本月最后一天
        cale.set(Calendar.DATE, 1);
        // roll changes only the day field without carrying into the month, so stepping back from
        // day 1 wraps to this month's last day; add would move to the previous month instead.
        cale.roll(Calendar.DATE, -1);
        return cale.get(Calendar.DATE);
    }

    /***
     * 根据年月获取有多少天
     */
    public static int getDaysByYearMonth(int year, int month) {
        // month is 1-based and converted to Calendar's 0-based MONTH; February of a leap year
        // gives 29.
        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        // Setting day 1 before any field is resolved keeps a current day number like 31 from
        // spilling into the next month once the month is set to a shorter one.
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

}
