package lanralix.app.com.view.dialog;

import android.app.Dialog;
import android.content.Context;

import lanralix.app.com.R;

/**
 * 隐私协议弹窗：内容 tv_privacy_tips，按钮 btn_exit / btn_enter 由调用方设置。
 * The layout is set here so the caller can find the views before show().
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_privacy);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
