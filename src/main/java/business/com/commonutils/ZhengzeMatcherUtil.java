package business.com.commonutils;

/**
 * Input rules checked by regular expressions.
 */
public class ZhengzeMatcherUtil {

    /**
     * 密码必须包含字母和数字，并且长度在6-16之间.
     */
    public static boolean verifyPassword(String password) {
        return password != null && password.matches("^(?=.*\\d)(?=.*[A-Za-z]).{6,16}$");
    }

    /**
     * An amount with at most two decimals, e.g. 10, 0.5, 12.34.
     */
    public static boolean isMatcherMoney2(String money) {
        return money != null && money.matches("^(0|[1-9]\\d*)(\\.\\d{1,2})?$");
    }
}
