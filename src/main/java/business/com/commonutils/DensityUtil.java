/*
 * Forwards the context and value to Util.dip2px, returning its result unchanged.
 */
package business.com.commonutils;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return Util.dip2px(context, dpValue);
    }
}
