/*
 * Wires the views of the password-change screen into the fields of an UpdatePwdActivity. bind
 * looks up each required view by its resource id, casts it to the field's type and stores it, and
 * it attaches a click handler to the submit button. unbind later sets the same eight fields back
 * to null.
 */
package lanralix.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class UpdatePwdActivity$$ViewBinder<T extends UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.edt_pwd, "field 'edt_pwd'");
    target.edt_pwd = finder.castView(view, R.id.edt_pwd, "field 'edt_pwd'");
    view = finder.findRequiredView(source, R.id.edt_oldpwd, "field 'edt_oldpwd'");
    target.edt_oldpwd = finder.castView(view, R.id.edt_oldpwd, "field 'edt_oldpwd'");
    view = finder.findRequiredView(source, R.id.tv_oldpwderror, "field 'tv_oldpwderror'");
    target.tv_oldpwderror = finder.castView(view, R.id.tv_oldpwderror, "field 'tv_oldpwderror'");
    view = finder.findRequiredView(source, R.id.tv_pwderror, "field 'tv_pwderror'");
    target.tv_pwderror = finder.castView(view, R.id.tv_pwderror, "field 'tv_pwderror'");
    view = finder.findRequiredView(source, R.id.tv_pwd_geshi_xinxin, "field 'tv_pwd_geshi_xinxin'");
    target.tv_pwd_geshi_xinxin = finder.castView(view, R.id.tv_pwd_geshi_xinxin, "field 'tv_pwd_geshi_xinxin'");
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // Clicks on the submit button are forwarded to target.onClick through a debouncing listener,
    // so rapid repeat taps are dropped instead of each starting a password request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the eight view fields; the click listener set in bind stays attached to the button
   * view.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.edt_pwd = null;
    target.edt_oldpwd = null;
    target.tv_oldpwderror = null;
    target.tv_pwderror = null;
    target.tv_pwd_geshi_xinxin = null;
    target.cbLogin = null;
  }
}
