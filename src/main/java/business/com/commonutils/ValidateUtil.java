/*
 * Delegates the phone check entirely to Util.isMobileNO and returns its answer.
 */
package business.com.commonutils;

public class ValidateUtil {

    public static boolean checkPhoneNumber(String phone) {
        return Util.isMobileNO(phone);
    }
}
