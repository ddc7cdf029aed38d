/*
 * Binds MyAccountExitActivity's view fields to views looked up by id in the given source, and
 * clears them again in unbind. bind must run before the activity uses any of these fields. Each
 * lookup is a required one, so a layout missing any of the seven ids fails during bind instead of
 * leaving a null field.
 */
package lanralix.app.com.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.uicomponent.webview.ProgressWebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class MyAccountExitActivity$$ViewBinder<T extends lanralix.app.com.my.activity.MyAccountExitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'edt_pwd'");
    target.edt_pwd = finder.castView(view, R.id.edt_pwd, "field 'edt_pwd'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // cb_account is the only bound view that also gets a click handler. DebouncingOnClickListener
    // forwards clicks to target.onClick and ignores rapid repeat taps.
    view = finder.findRequiredView(source, R.id.cb_account, "field 'cb_account' and method 'onClick'");
    target.cb_account = finder.castView(view, R.id.cb_account, "field 'cb_account'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ck_set, "field 'ck_set'");
    target.ck_set = finder.castView(view, R.id.ck_set, "field 'ck_set'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference so the activity no longer holds these views after unbinding. The
    // click listener set on cb_account stays on the view itself.
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_phone = null;
    target.edt_pwd = null;
    target.webview = null;
    target.cb_account = null;
    target.ck_set = null;
  }
}
