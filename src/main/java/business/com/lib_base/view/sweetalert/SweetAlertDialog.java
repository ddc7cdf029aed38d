/*
 * Builds a simple confirm dialog in code: a white vertical panel with three text rows and a button
 * row, cancel on the left and confirm on the right. Text rows stay hidden until given non-empty
 * text, and cancel stays hidden until setCancelText gives it text, so by default only confirm
 * shows. Setters return the dialog for chaining before show(). Both buttons route through onClick,
 * which hands the dialog to the matching listener or, when there is none, dismisses or cancels it.
 */
package business.com.lib_base.view.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.R;

/**
 * Alert dialog with title, second title, content and confirm / cancel buttons. Empty texts are
 * hidden; the cancel button shows once it has a text. A button without a listener closes the
 * dialog.
 */
public class SweetAlertDialog extends Dialog implements View.OnClickListener {

    public static final int NORMAL_TYPE = 0;

    private final TextView mTitleView;
    private final TextView mSecondTitleView;
    private final TextView mContentView;
    private final Button mConfirmButton;
    private final Button mCancelButton;
    /**
     * When null, confirm just dismisses; a listener that is set must close the dialog itself.
     */
    private OnSweetClickListener mConfirmClickListener;
    private OnSweetClickListener mCancelClickListener;

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }

    public SweetAlertDialog(Context context) {
        this(context, NORMAL_TYPE);
    }

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        // The back key cancels the dialog, but taps outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // 16dp in pixels; the cast truncates any fraction, e.g. 16 × 1.5 = 24.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        mTitleView = addText(root, R.id.sweet_title, 18);
        mSecondTitleView = addText(root, R.id.sweet_second_title, 15);
        mContentView = addText(root, R.id.sweet_content, 15);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        // Cancel is added first, so it sits to the left of confirm.
        mCancelButton = addButton(buttons, R.id.sweet_cancel, "取消");
        mCancelButton.setVisibility(View.GONE);
        mConfirmButton = addButton(buttons, R.id.sweet_confirm, "确定");
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        if (getWindow() != null) {
            // Clears the dialog window's own background, so only the white panel shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView addText(LinearLayout parent, int id, int sizeSp) {
        TextView view = new TextView(getContext());
        // Ids from R let callers reach these views through findViewById on the dialog.
        view.setId(id);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF333333);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setVisibility(View.GONE);
        parent.addView(view);
        return view;
    }

    private Button addButton(LinearLayout parent, int id, String text) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(this);
        // Width 0 with weight 1: two visible buttons split the row evenly, and a lone confirm
        // fills it.
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        // Null or empty text hides the view, e.g. setContentText("") removes the content row.
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public SweetAlertDialog setTitleText(String text) {
        setText(mTitleView, text);
        return this;
    }

    public SweetAlertDialog setSecondTitleText(String text) {
        setText(mSecondTitleView, text);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        setText(mContentView, text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        // Plain setText keeps confirm visible even with empty text.
        mConfirmButton.setText(text);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        // Button is a TextView, so the shared helper applies and cancel's visibility follows its
        // text.
        setText(mCancelButton, text);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelClickListener = listener;
        return this;
    }

    public void dismissWithAnimation() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == mConfirmButton) {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClick(this);
            } else {
                // Reached only without a listener; with one, the dialog stays open until the
                // listener closes it.
                dismissWithAnimation();
            }
        } else if (v == mCancelButton) {
            if (mCancelClickListener != null) {
                mCancelClickListener.onClick(this);
            } else {
                // cancel() runs any cancel listener registered on the Dialog and then dismisses
                // it.
                cancel();
            }
        }
    }
}
