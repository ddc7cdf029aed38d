package business.com.commonutils;

/**
 * Small helpers used by the screens.
 */
public class Tool {

    public static boolean isFastDoubleClick() {
        return Util.isFastDoubleClick();
    }

    /**
     * Masks the middle four digits of a phone number, e.g. 13812345678 gives 138****5678.
     * Shorter text is returned unchanged.
     */
    public static String changeStar(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
