/*
 * Called once each time SwipeToLoadLayout's load-more state turns on.
 */
package business.com.lib_base.view.swipetoloadlayout.base;

public interface OnLoadMoreListener {
    void onLoadMore();
}
