/*
 * Connects HuodongDetailActivity's view fields to its layout: bind looks up each view by id in the
 * source and casts it, and unbind clears the same three fields so the activity no longer
 * references them.
 */
package lanralix.app.com.huodong.activity;

import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.view.TitleView;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class HuodongDetailActivity$$ViewBinder<T extends HuodongDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, and castView
    // does the same on a type mismatch; webView is filled from R.id.webview.
    target.title = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.ll_titile_vive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.webView = (ProgressWebView) finder.castView((View) finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.webView = null;
  }
}
