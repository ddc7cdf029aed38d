/*
 * Fills the fragment's three layout views into its fields when ButterKnife binds it, and clears
 * them again on unbind. Each lookup goes through findRequiredView, so a layout missing refresh,
 * swipe_target or ll_empty fails at bind time instead of leaving a null field.
 */
package lanralix.app.com.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class CouponsCardFragment$$ViewBinder<T extends CouponsCardFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'"), R.id.refresh, "field 'mLoadLayout'");
    target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'"), R.id.swipe_target, "field 'mRecyclerView'");
    target.ll_empty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
  }

  /**
   * Nulls the same three fields set in bind, so the fragment keeps no references to the unbound
   * views.
   */
  @Override public void unbind(T target) {
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
