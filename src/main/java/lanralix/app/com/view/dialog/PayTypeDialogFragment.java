/*
 * Shows a payment-method picker from R.layout.dialog_paytype_layout with four selectable rows, a
 * confirm button and a close control, and reports the result through an onClicMyListener. Tapping
 * a row only changes local state: it swaps the four check icons so that just its own shows
 * checked_icon_big, and it stores that row's code in payType. Nothing reaches the listener until
 * tv_confirm, which dismisses and sends payType, or ll_delete, which dismisses and calls onClose.
 * An instance comes from newInStance and takes its listener through setClicTakePhotookListener,
 * which returns this so the calls chain.
 */
package lanralix.app.com.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import lanralix.app.com.R;

public class PayTypeDialogFragment extends BaseDialogFragment {
     private TextView tv_bocText, tv_uppayText, tv_confirm;

    private ImageView iv_alipay, iv_weipay, iv_bocpay, iv_uppay, iv_delete;
    private RelativeLayout rl_alipay, rl_weixin, rl_bocpay, rl_uppay;
    private LinearLayout ll_delete;

    /** 用于传回选取的类型 */
    private int payType = 0;

    private PayTypeDialogFragment.onClicMyListener onClicMyListener = null;
    /**
     * Replaces any listener set earlier; the returned this lets the call follow newInStance
     * directly.
     */
    public PayTypeDialogFragment setClicTakePhotookListener(PayTypeDialogFragment.onClicMyListener onClicMyListener) {
        this.onClicMyListener = onClicMyListener;
        return this;
    }

    public static PayTypeDialogFragment newInStance() {
        PayTypeDialogFragment fragment = new PayTypeDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return  fragment ;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, otherwise this cast throws ClassCastException;
        // isInstalled reads the package manager through mActivity.
        this.mActivity  = (Activity) context ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments() ;
        }
    }

    /**
     * Walks the full installed-package list and returns true on the first exact, case-sensitive
     * name match; a null or empty list gives false.
     */
    private boolean isInstalled(String packageName) {
        List<PackageInfo> packageInfos = mActivity.getApplicationContext().getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(packageName)) return true;
            }
        }
        return false;
    }

    @Override
    protected void initView(View view) {
        tv_bocText = view.findViewById(R.id.tv_bocText);
        String details = "交通银行支付\n支持上海新能源充电补贴";
        SpannableString  spannableString = new SpannableString(details);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F54511"));
        // The first line of details is six characters, so index 6 is the line break and both spans
        // run from it to the end, styling only the second line and leaving the first line in the
        // TextView's own style.
        spannableString.setSpan(foregroundColorSpan, 6, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes 10 a size in dip rather than raw pixels, so the second line scales
        // with screen density.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(10,true);
        spannableString.setSpan(absoluteSizeSpan,6,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_bocText.setText(spannableString);

        tv_uppayText = view.findViewById(R.id.tv_uppayText);
        String details2 = "云闪付\n支持上海新能源充电补贴(需绑定指定交行卡)";
        SpannableString  spannableString2 = new SpannableString(details2);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#F54511"));
        // Here the first line is three characters, so index 3 is the line break and the same color
        // and 10dip size apply from it to the end of details2.
        spannableString2.setSpan(foregroundColorSpan2, 3, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(10,true);
        spannableString2.setSpan(absoluteSizeSpan2,3,spannableString2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_uppayText.setText(spannableString2);

        // 支付方式相关的ivicon
        iv_alipay = view.findViewById(R.id.iv_alipay);
        iv_weipay = view.findViewById(R.id.iv_weipay);
        iv_bocpay = view.findViewById(R.id.iv_bocpay);
        iv_uppay = view.findViewById(R.id.iv_uppay);

        // 支付方式相关的rl
        rl_alipay = view.findViewById(R.id.rl_alipay);
        // Each row listener clears all four icons and checks only its own, so after any row tap
        // the icons match payType; the codes are 0 here, 3 for rl_weixin, 9 for rl_uppay and 8 for
        // rl_bocpay.
        rl_alipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_alipay.setImageResource(R.mipmap.checked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                // 0 is also the initial value of payType, so confirming before any row is tapped
                // reports this row's code.
                payType = 0;
            }
        });

        rl_weixin = view.findViewById(R.id.rl_weixin);
        rl_weixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.checked_icon_big);
                payType = 3;
            }
        });

        rl_uppay = view.findViewById(R.id.rl_uppay);
        rl_uppay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.checked_icon_big);
                payType = 9;
            }
        });

        rl_bocpay = view.findViewById(R.id.rl_bocpay);
        rl_bocpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_bocpay.setImageResource(R.mipmap.checked_icon_big);
                payType = 8;
            }
        });

        ll_delete = view.findViewById(R.id.ll_delete);
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing discards the selection: payType is not reported, only onClose is called.
                dismiss();
                onClicMyListener.onClose();
            }
        });

        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While no listener is set, confirm does nothing, not even dismiss; otherwise the
                // dialog closes first and then the stored code is delivered.
                if (onClicMyListener != null ) {
                    dismiss();
                    onClicMyListener.onSelectType(payType);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setFragmentViewId() {
        return R.layout.dialog_paytype_layout;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * onSelectType gets one of 0, 3, 8 or 9 from tv_confirm; onClose is called from ll_delete.
     */
    public interface onClicMyListener {
       void  onSelectType(int type);
       void  onClose();
    }
}
