/*
 * Turns vertical drags over the swipe_target child into refresh and load-more requests.
 * onInterceptTouchEvent takes over a drag once it passes the touch slop toward an edge the target
 * cannot scroll past. On release, onTouchEvent checks whether the drag reached the trigger
 * distance. Starting either state shows the header or footer and calls its listener once. The
 * caller ends the state with setRefreshing(false) or setLoadingMore(false), and until then no new
 * drag is intercepted. Nothing moves during the drag; the status views appear only once a state
 * starts.
 */
package business.com.lib_base.view.swipetoloadlayout.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import business.com.lib_base.R;

/**
 * Hosts the child with id swipe_target. Pulling down at its top starts a refresh, pulling up at
 * its bottom starts a load-more; a header / footer shows while either runs.
 */
public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;
    /**
     * 48dp in pixels, e.g. 96 at density 2; a release must travel at least this far to start a
     * state.
     */
    private final int mTriggerOffset;
    /**
     * Y of the last ACTION_DOWN seen while idle; both move and release distances are measured from
     * it.
     */
    private float mDownY;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = (int) (48 * getResources().getDisplayMetrics().density);
        // Built after mTriggerOffset is set, since their padding is a quarter of it (24px top and
        // bottom at density 2); before that assignment the field would read 0.
        mHeader = makeStatusView(context, "正在刷新...");
        mFooter = makeStatusView(context, "正在加载...");
    }

    private TextView makeStatusView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, mTriggerOffset / 4, 0, mTriggerOffset / 4);
        view.setBackgroundColor(0xFFF5F5F5);
        view.setVisibility(GONE);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the inflated children, so they draw above swipe_target in child order; TOP
        // and BOTTOM gravity pin them to the edges.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    /**
     * true starts a refresh (calls onRefresh), false ends it.
     */
    public void setRefreshing(boolean refreshing) {
        // Repeated calls with the same value are ignored, so the listener fires only on a change
        // from idle to active.
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        mHeader.setVisibility(refreshing ? VISIBLE : GONE);
        if (refreshing && mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * true starts a load-more (calls onLoadMore), false ends it.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (mLoadingMore == loadingMore) {
            return;
        }
        mLoadingMore = loadingMore;
        mFooter.setVisibility(loadingMore ? VISIBLE : GONE);
        if (loadingMore && mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    private View getTarget() {
        // Looked up on every call, so a target added later is still found; the result is null when
        // no child has this id.
        return findViewById(R.id.swipe_target);
    }

    private boolean canPullDown(float dy) {
        View target = getTarget();
        // Positive dy is a downward drag; canScrollVertically(-1) returning false means the target
        // is already at its top.
        return dy > mTouchSlop && mRefreshListener != null && target != null
                && !target.canScrollVertically(-1);
    }

    private boolean canPullUp(float dy) {
        View target = getTarget();
        // Negative dy is an upward drag; canScrollVertically(1) returning false means the target
        // already shows its end.
        return dy < -mTouchSlop && mLoadMoreListener != null && target != null
                && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a state runs, drags are left to the children, so the target scrolls normally.
        if (mRefreshing || mLoadingMore) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (canPullDown(dy) || canPullUp(dy)) {
                    // Returning true takes over the rest of the gesture: the target receives a
                    // cancel, and later events arrive at onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - mDownY;
            // Example at density 2: a 120px drag down from the top gives dy 120 ≥ 96 and starts a
            // refresh, while a 60px drag is intercepted but starts nothing.
            if (dy >= mTriggerOffset && canPullDown(dy)) {
                setRefreshing(true);
            } else if (dy <= -mTriggerOffset && canPullUp(dy)) {
                setLoadingMore(true);
            }
        }
        // Consuming every event keeps this layout receiving the rest of the gesture, including the
        // ACTION_UP checked above.
        return true;
    }
}
