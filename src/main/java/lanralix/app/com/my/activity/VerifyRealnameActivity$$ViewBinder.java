/*
 * Connects each view field of the identity verification screen to its view in the inflated layout
 * by id. It also routes clicks on the submit button and on the two card image buttons to the
 * target's single onClick, which switches on the view id. bind must run after the layout is set,
 * because findRequiredView throws when an id is missing, and unbind sets the eleven fields back to
 * null.
 */
package lanralix.app.com.my.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class VerifyRealnameActivity$$ViewBinder<T extends VerifyRealnameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value is cast into its typed field
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'll_remark'");
    target.ll_remark = finder.castView(view, R.id.ll_remark, "field 'll_remark'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.edt_idnumber, "field 'edt_idnumber'");
    target.edt_idnumber = finder.castView(view, R.id.edt_idnumber, "field 'edt_idnumber'");
    view = finder.findRequiredView(source, R.id.rl_idcard01, "field 'rl_idcard01'");
    target.rl_idcard01 = finder.castView(view, R.id.rl_idcard01, "field 'rl_idcard01'");
    view = finder.findRequiredView(source, R.id.im_idcard01_bg, "field 'im_idcard01_bg'");
    target.im_idcard01_bg = finder.castView(view, R.id.im_idcard01_bg, "field 'im_idcard01_bg'");
    view = finder.findRequiredView(source, R.id.rl_idcard02, "field 'rl_idcard02'");
    target.rl_idcard02 = finder.castView(view, R.id.rl_idcard02, "field 'rl_idcard02'");
    view = finder.findRequiredView(source, R.id.im_idcard02_bg, "field 'im_idcard02_bg'");
    target.im_idcard02_bg = finder.castView(view, R.id.im_idcard02_bg, "field 'im_idcard02_bg'");
    // The description names both the field and the method, so a failed lookup reports both uses of
    // cb_login; the same view is then cast into the field and given the listener.
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
    // re-enables it, so a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // These two image buttons have no field and are only bound for their click.
    view = finder.findRequiredView(source, R.id.im_idnumber_first, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_idnumber_second, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.title = null;
    target.ll_titile_vive = null;
    target.ll_remark = null;
    target.tv_remark = null;
    target.edt_name = null;
    target.edt_idnumber = null;
    target.rl_idcard01 = null;
    target.im_idcard01_bg = null;
    target.rl_idcard02 = null;
    target.im_idcard02_bg = null;
    target.cbLogin = null;
  }
}
