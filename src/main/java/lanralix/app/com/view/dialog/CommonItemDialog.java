/*
 * Shows a confirm/cancel dialog with five checkboxes that act as one exclusive choice, and only
 * the fifth opens a free-text remark field. onCreate inflates the layout, looks up the views,
 * applies the button labels, wires the listeners and widens the window, in that order because each
 * later step uses fields that the lookup fills. Button taps go to an OnClickBottomListener set by
 * the caller, and the dialog does not dismiss itself. Labels and the single-button flag wait in
 * fields until refreshView writes them to the buttons, and show() runs refreshView again on every
 * display.
 */
package lanralix.app.com.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import lanralix.app.com.R;

public class CommonItemDialog extends AlertDialog {

    private Button negtiveBn;
    private Button positiveBn;
    private String message;
    private String title;
    private String positive;
    private String negtive;
    private boolean isSingle = false;

    private Context mContext;

    public CommonItemDialog(Context context) {
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_item_dialog);
        // A tap outside the window no longer closes the dialog, so the user has to leave through a
        // button; this call does not affect the back key.
        setCanceledOnTouchOutside(false);
        // initView has to run first, because refreshView and initEvent dereference the button and
        // checkbox fields it assigns and would throw on null otherwise.
        initView();
        refreshView();
        initEvent();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is the display width in pixels less 50, so 1080 becomes 1030 and leaves a
        // narrow margin; the changed params take effect only when they are passed back through
        // setAttributes below.
        p.width = d.getWidth() - 50;

        getWindow().setAttributes(p);
        // Checking it clears the other four boxes and empties and hides the remark field.
        ck_set_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking does nothing, including when another box clears this one, which keeps
                // the boxes from clearing each other in a loop.
                if (!isChecked) return;
                ck_set_2.setChecked(false);
                ck_set_3.setChecked(false);
                ck_set_4.setChecked(false);
                ck_set_5.setChecked(false);
                et_mark.setText("");
                et_mark.setVisibility(View.GONE);
            }
        });
    }

    // 点击确定和取消的接口
    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }

    private void initEvent() {
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes a tap harmless when no listener is set, and the dialog
                // stays open either way until the caller dismisses it.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });

        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });

        // Box 2 forwards to the shared listener through a wrapper, so it behaves like boxes 3 to
        // 5. The shared listener is a field set up at construction, so it already exists when
        // onCreate reaches this point.
        ck_set_2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mOnCheckdeChangeListener.onCheckedChanged(buttonView, isChecked);
            }
        });
        ck_set_3.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_4.setOnCheckedChangeListener(mOnCheckdeChangeListener);
        ck_set_5.setOnCheckedChangeListener(mOnCheckdeChangeListener);
    }

    CheckBox ck_set_1;
    CheckBox ck_set_2;
    CheckBox ck_set_3;
    CheckBox ck_set_4;
    CheckBox ck_set_5;
    EditText et_mark;

    /**
     * Keeps at most one box checked. The first four boxes hide and empty the remark field. The
     * fifth box shows the field and focuses it, keeping any text already typed. As
     * only a check acts, the box that a check clears leaves the others as they are.
     */
    private CompoundButton.OnCheckedChangeListener mOnCheckdeChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!isChecked) return;
            switch (buttonView.getId()) {
                case R.id.ck_set_1:
                    ck_set_2.setChecked(false);
                    ck_set_3.setChecked(false);
                    ck_set_4.setChecked(false);
                    ck_set_5.setChecked(false);
                    et_mark.setText("");
                    et_mark.setVisibility(View.GONE);
                    break;
                case R.id.ck_set_2:
                    ck_set_1.setChecked(false);
                    ck_set_3.setChecked(false);
                    ck_set_4.setChecked(false);
                    ck_set_5.setChecked(false);
                    et_mark.setText("");
                    et_mark.setVisibility(View.GONE);
                    break;
                case R.id.ck_set_3:
                    ck_set_1.setChecked(false);
                    ck_set_2.setChecked(false);
                    ck_set_4.setChecked(false);
                    ck_set_5.setChecked(false);
                    et_mark.setText("");
                    et_mark.setVisibility(View.GONE);
                    break;
                case R.id.ck_set_4:
                    ck_set_1.setChecked(false);
                    ck_set_2.setChecked(false);
                    ck_set_3.setChecked(false);
                    ck_set_5.setChecked(false);
                    et_mark.setText("");
                    et_mark.setVisibility(View.GONE);
                    break;
                case R.id.ck_set_5:
                    ck_set_1.setChecked(false);
                    ck_set_2.setChecked(false);
                    ck_set_3.setChecked(false);
                    ck_set_4.setChecked(false);
                    et_mark.setVisibility(View.VISIBLE);
                    // Focusability is set before requestFocus because requestFocus returns false
                    // and does nothing on a view that cannot take focus.
                    et_mark.setFocusable(true);
                    et_mark.setFocusableInTouchMode(true);
                    et_mark.requestFocus();
                    break;
            }
        }
    };

    private void refreshView() {
        // TextUtils.isEmpty treats null and an empty string alike, so an unset label falls back to
        // the default text: 确定 for the positive button and 取消 for the negative one.
        if (!TextUtils.isEmpty(positive)) {
            positiveBn.setText(positive);
        } else {
            positiveBn.setText("确定");
        }

        if (!TextUtils.isEmpty(negtive)) {
            negtiveBn.setText(negtive);
        } else {
            negtiveBn.setText("取消");
        }

        // GONE removes the negative button from the layout entirely, so the positive button is the
        // only button left.
        if (isSingle) {
            negtiveBn.setVisibility(View.GONE);
        } else {
            negtiveBn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void show() {
        // super.show() creates the dialog on its first display, which runs onCreate. The
        // refreshView after it picks up any labels or single flag changed through the setters
        // since then. Changes made while the dialog is showing appear only at the next show().
        super.show();
        refreshView();
    }

    private void initView() {
        negtiveBn = (Button) findViewById(R.id.negtive);
        positiveBn = (Button) findViewById(R.id.positive);
        ck_set_1 = (CheckBox) findViewById(R.id.ck_set_1);
        ck_set_2 = (CheckBox) findViewById(R.id.ck_set_2);
        ck_set_3 = (CheckBox) findViewById(R.id.ck_set_3);
        ck_set_4 = (CheckBox) findViewById(R.id.ck_set_4);
        ck_set_5 = (CheckBox) findViewById(R.id.ck_set_5);
        et_mark = (EditText) findViewById(R.id.et_mark);

    }


    public OnClickBottomListener onClickBottomListener;

    public CommonItemDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }


    public String getMessage() {
        return message;
    }

    public CommonItemDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CommonItemDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public CommonItemDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public CommonItemDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public boolean isSingle() {
        return isSingle;
    }

    /**
     * The flag reaches the button only in refreshView, so it has to be set before show() to affect
     * that display.
     */
    public CommonItemDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }
}
