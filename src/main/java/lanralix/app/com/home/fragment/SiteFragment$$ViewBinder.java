/*
 * Binds the SiteFragment layout's views and click handlers to its fields. bind looks up each view
 * by id, casts it to the field's declared type and assigns it, and routes clicks on the filter row
 * and the five chips to the fragment's single onClick. unbind clears the fields again.
 */
package lanralix.app.com.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

/**
 * The generic bound lets bind and unbind write straight to SiteFragment's package-private view
 * fields.
 */
public class SiteFragment$$ViewBinder<T extends lanralix.app.com.home.fragment.SiteFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so any id missing from the inflated layout makes bind
   * fail. The quoted text names the field or method in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'");
    target.mLoadLayout = finder.castView(view, R.id.refresh, "field 'mLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'iv_filter'");
    target.iv_filter = finder.castView(view, R.id.iv_filter, "field 'iv_filter'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    // line_all is kept as a plain View with no cast; the fragment only uses it as the anchor for
    // its filter pop-up.
    view = finder.findRequiredView(source, R.id.line_all, "field 'line_all'");
    target.line_all = view;
    view = finder.findRequiredView(source, R.id.tv_taxi, "field 'tv_taxi' and method 'onClick'");
    target.tv_taxi = finder.castView(view, R.id.tv_taxi, "field 'tv_taxi'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. Every chip passes the clicked view on, and onClick tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_onlineCar, "field 'tv_onlineCar' and method 'onClick'");
    target.tv_onlineCar = finder.castView(view, R.id.tv_onlineCar, "field 'tv_onlineCar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount' and method 'onClick'");
    target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_drifit, "field 'tv_drifit' and method 'onClick'");
    target.tv_drifit = finder.castView(view, R.id.tv_drifit, "field 'tv_drifit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ParkingFree, "field 'tv_ParkingFree' and method 'onClick'");
    target.tv_ParkingFree = finder.castView(view, R.id.tv_ParkingFree, "field 'tv_ParkingFree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_filter gets only a click handler and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are nulled. Listeners set in bind stay on the views, and they still hold the
   * target.
   */
  @Override
  public void unbind(T target) {
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.iv_filter = null;
    target.ll_empty = null;
    target.ll_content = null;
    target.line_all = null;
    target.tv_taxi = null;
    target.tv_onlineCar = null;
    target.tv_operatorDiscount = null;
    target.tv_drifit = null;
    target.tv_ParkingFree = null;
  }
}
