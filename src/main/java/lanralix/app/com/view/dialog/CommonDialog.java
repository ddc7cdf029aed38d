/*
 * The chained setters only store values; refreshView copies them to the views at creation and
 * again on each show(), so changes made between shows appear on the next show. Neither button
 * closes the dialog: each only forwards to the listener, if set, which has to dismiss it.
 */
package lanralix.app.com.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lanralix.app.com.R;

/**
 * 通用提示框：标题、内容，一个或两个按钮。
 */
public class CommonDialog extends Dialog {

    private TextView tv_title;
    private TextView tv_message;
    private Button negtive;
    private Button positive;
    private View column_line;
    private String title;
    private String message;
    private boolean isSingle = false;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        // Touches outside don't close it, but the back key still cancels, since cancelable is left
        // at its default.
        setCanceledOnTouchOutside(false);
        tv_title = findViewById(R.id.tv_title);
        tv_message = findViewById(R.id.tv_message);
        negtive = findViewById(R.id.negtive);
        positive = findViewById(R.id.positive);
        column_line = findViewById(R.id.column_line);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing and the dialog stays open.
                if (onClickBottomListener != null) {
                    onClickBottomListener.onPositiveClick();
                }
            }
        });
        negtive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onNegtiveClick();
                }
            }
        });
        refreshView();
    }

    private void refreshView() {
        tv_title.setText(title);
        // The title is hidden when null or empty; the message view is always shown.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_message.setText(message);
        // Single mode hides both the negative button and the divider line beside it.
        negtive.setVisibility(isSingle ? View.GONE : View.VISIBLE);
        column_line.setVisibility(isSingle ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        // On the first call super.show() runs onCreate, so the views exist before refreshView;
        // later shows reuse them.
        super.show();
        refreshView();
    }

    /**
     * An overload with a String parameter, so String arguments reach this method and set the
     * custom title view rather than the window title.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /** true: 只显示确定按钮 */
    public CommonDialog setSingle(boolean single) {
        isSingle = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
