/*
 * Connects the views of CouponsListActivity's layout to its fields by id, and routes taps on the
 * ll_notusecoupon row to the activity's onClick. unbind drops those view references again.
 */
package lanralix.app.com.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class CouponsListActivity$$ViewBinder<T extends CouponsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks an id, so the layout must contain every id
    // looked up here. The quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    // This description names both the field and the method because the same view also gets a click
    // listener below.
    view = finder.findRequiredView(source, R.id.ll_notusecoupon, "field 'll_notusecoupon' and method 'onClick'");
    target.ll_notusecoupon = finder.castView(view, R.id.ll_notusecoupon, "field 'll_notusecoupon'");
    // ButterKnife's debouncing listener drops a further click that arrives before the first one
    // has been handled, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_notusecoupon, "field 'iv_notusecoupon'");
    target.iv_notusecoupon = finder.castView(view, R.id.iv_notusecoupon, "field 'iv_notusecoupon'");
    view = finder.findRequiredView(source, R.id.tv_emptydesc, "field 'tv_emptydesc'");
    target.tv_emptydesc = finder.castView(view, R.id.tv_emptydesc, "field 'tv_emptydesc'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so the activity must not touch these views once it
    // has been unbound.
    target.title = null;
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
    target.ll_notusecoupon = null;
    target.iv_notusecoupon = null;
    target.tv_emptydesc = null;
  }
}
