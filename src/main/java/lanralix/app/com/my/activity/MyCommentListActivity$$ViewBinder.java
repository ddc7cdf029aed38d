/*
 * Generated binder for MyCommentListActivity that fills the activity's five view fields from the
 * layout and clears them again. bind looks up each id with findRequiredView and casts it to the
 * field's type; unbind sets the same five fields back to null.
 */
package lanralix.app.com.my.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class MyCommentListActivity$$ViewBinder<T extends MyCommentListActivity>
        implements ButterKnife.ViewBinder<T>
{
  /**
   * Each field is looked up by layout id. findRequiredView fails with the quoted field text if the
   * id is missing. The field names do not always match their ids: mLoadLayout comes from
   * R.id.refresh and mRecyclerView from R.id.swipe_target.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.title = finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.ll_titile_vive = finder.castView((View)finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.mLoadLayout = finder.castView((View)finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'"), R.id.refresh, "field 'mLoadLayout'");
    target.mRecyclerView = finder.castView((View)finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'"), R.id.swipe_target, "field 'mRecyclerView'");
    target.ll_empty = finder.castView((View)finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
  }

  /**
   * Nulls exactly the fields that bind assigned, so bind and unbind stay paired and the activity
   * keeps no reference to the views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.mLoadLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;
  }
}
