/*
 * Binds ScanFragment's title and ll_titile_vive fields to the views with those ids, cast to each
 * field's type. findRequiredView makes binding fail if either id is missing.
 */
package lanralix.app.com.fragment;

import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

// Generated code from Butter Knife. Do not modify!
public class ScanFragment$$ViewBinder<T extends ScanFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
  }

  /**
   * Nulling both fields drops the fragment's references to views from a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
  }
}
