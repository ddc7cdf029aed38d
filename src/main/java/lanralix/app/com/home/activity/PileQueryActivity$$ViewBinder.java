/*
 * Connects the history screen's layout to a PileQueryActivity: bind finds the views with ids
 * title, ll_titile_vive and recycle in the source, throwing if one is absent, and stores them in
 * the three matching fields; unbind sets those fields back to null.
 */
package lanralix.app.com.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class PileQueryActivity$$ViewBinder<T extends lanralix.app.com.home.activity.PileQueryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.recycle, "field 'mRecycle'");
    target.mRecycle = finder.castView(view, R.id.recycle, "field 'mRecycle'");
  }

  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.mRecycle = null;
  }
}
