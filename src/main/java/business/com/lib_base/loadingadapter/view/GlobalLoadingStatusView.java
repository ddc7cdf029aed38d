/*
 * Builds a centred vertical layout holding one TextView and shows a fixed message for each
 * Gloading status. setStatus sets the text, the visibility and whether taps retry. Only in the
 * failed state is this view its own click listener, and a tap then runs the retry task given at
 * construction.
 */
package business.com.lib_base.loadingadapter.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.billy.android.loading.Gloading;

/**
 * Status view for loading, failure (tap to retry) and empty data; hidden on success.
 */
public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {

    private final TextView mTextView;
    private final Runnable mRetryTask;

    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mRetryTask = retryTask;
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView);
    }

    /**
     * Any status other than loading, failed or empty, such as success, hides the whole view and
     * leaves the previous text in place.
     */
    public void setStatus(int status) {
        boolean show = true;
        boolean retry = false;
        switch (status) {
            case Gloading.STATUS_LOADING:
                mTextView.setText("加载中...");
                break;
            case Gloading.STATUS_LOAD_FAILED:
                mTextView.setText("加载失败，点击重试");
                retry = true;
                break;
            case Gloading.STATUS_EMPTY_DATA:
                mTextView.setText("暂无数据");
                break;
            default:
                show = false;
                break;
        }
        // Clearing the listener in the other states means taps during loading, empty or success do
        // not rerun the task.
        setOnClickListener(retry ? this : null);
        setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Hides only the text, not the layout, so the status view still takes up space and receives
     * taps.
     */
    public void setMsgViewVisibility(boolean visible) {
        mTextView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // A null retry task makes the failed state's tap do nothing.
        if (mRetryTask != null) {
            mRetryTask.run();
        }
    }
}
