package com.unionpay;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the UnionPay payment control (a billing service that cannot be had here). It
 * starts no payment: startPay answers at once that the order is unpaid, as onActivityResult's
 * "pay_result" = "fail" of the real control.
 */
public class UPPayAssistEx {

    /** The request code the real control answers with. */
    private static final int REQUEST_CODE = 10;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        if (context instanceof Activity) {
            UnpaidResult.deliver((Activity) context, REQUEST_CODE);
        }
        return 0;
    }
}
