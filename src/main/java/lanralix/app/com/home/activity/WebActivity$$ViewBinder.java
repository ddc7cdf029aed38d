/*
 * Generated binder that assigns WebActivity's title views and its WebView from the inflated
 * layout, and clears those references again in unbind.
 */
package lanralix.app.com.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class WebActivity$$ViewBinder<T extends lanralix.app.com.home.activity.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    // The layout id web is bound to the field mWeb; findRequiredView fails with the quoted
    // description if it is missing.
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.mWeb = null;
  }
}
