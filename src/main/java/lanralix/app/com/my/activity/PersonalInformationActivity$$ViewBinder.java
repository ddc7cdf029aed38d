/*
 * Attaches the views of the personal-information layout to a PersonalInformationActivity and
 * routes their clicks to it. bind looks up each view by id in source, stores twelve of them in the
 * activity's package-private fields, and sets a click listener on eleven views; every listener
 * forwards to target.onClick, which switches on the view id. cb_login is both stored and
 * clickable. unbind clears the stored fields and leaves the listeners on the views.
 */
package lanralix.app.com.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class PersonalInformationActivity$$ViewBinder<T extends PersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, using the quoted description in
    // the message, so every id here must exist in the layout or binding fails on the first missing
    // one.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    // castView casts the found view to the field's declared type; a layout element of another
    // class fails here instead of later.
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.ll_remark, "field 'll_remark'");
    target.ll_remark = finder.castView(view, R.id.ll_remark, "field 'll_remark'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_remark = finder.castView(view, R.id.tv_remark, "field 'tv_remark'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edt_name'");
    target.edt_name = finder.castView(view, R.id.edt_name, "field 'edt_name'");
    view = finder.findRequiredView(source, R.id.edt_address, "field 'edt_address'");
    target.edt_address = finder.castView(view, R.id.edt_address, "field 'edt_address'");
    view = finder.findRequiredView(source, R.id.im_idcard01_bg, "field 'im_idcard01_bg'");
    target.im_idcard01_bg = finder.castView(view, R.id.im_idcard01_bg, "field 'im_idcard01_bg'");
    view = finder.findRequiredView(source, R.id.im_idcard02_bg, "field 'im_idcard02_bg'");
    target.im_idcard02_bg = finder.castView(view, R.id.im_idcard02_bg, "field 'im_idcard02_bg'");
    view = finder.findRequiredView(source, R.id.tv_buycar_date, "field 'tv_buycar_date'");
    target.tv_buycar_date = finder.castView(view, R.id.tv_buycar_date, "field 'tv_buycar_date'");
    view = finder.findRequiredView(source, R.id.tv_sex_value, "field 'tv_sex_value'");
    target.tv_sex_value = finder.castView(view, R.id.tv_sex_value, "field 'tv_sex_value'");
    view = finder.findRequiredView(source, R.id.tv_address_value, "field 'tv_address_value'");
    target.tv_address_value = finder.castView(view, R.id.tv_address_value, "field 'tv_address_value'");
    // The description names both the field and the method because cb_login serves both uses, so a
    // lookup error reports both.
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // being handled, which stops a fast double tap from submitting the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only for clicks are kept in no field; they stay reachable only as the View
    // passed to onClick.
    view = finder.findRequiredView(source, R.id.im_idnumber_first, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_idnumber_second, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buycar_date, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_individualization, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_notify, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field bindings are cleared, so the activity no longer holds these views. The click
   * listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.ll_remark = null;
    target.tv_remark = null;
    target.edt_name = null;
    target.edt_address = null;
    target.im_idcard01_bg = null;
    target.im_idcard02_bg = null;
    target.tv_buycar_date = null;
    target.tv_sex_value = null;
    target.tv_address_value = null;
    target.cbLogin = null;
  }
}
