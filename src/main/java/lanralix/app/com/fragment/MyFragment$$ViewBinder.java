/*
 * Binds MyFragment's views for ButterKnife. bind looks up each required id in source, casts the
 * view into the matching field of target, and gives clickable views a debouncing listener that
 * forwards every click to the one target.onClick. unbind later clears only the fields that bind
 * assigned. bind must run before the fragment reads any of these fields, and after unbind they are
 * null again.
 */
package lanralix.app.com.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

/**
 * Generic over T extends MyFragment, so the same binder fills the fields of MyFragment or of any
 * subclass of it.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id that is missing from the inflated layout makes
   * binding fail. The quoted description names the field or method in that error, which means the
   * layout must contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup. Each listener reads the clicked view from its own
    // parameter p0, not from this variable, so reassigning it further down does not change which
    // view a click reports.
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'title_view'");
    // castView converts the found View to the field's declared type. A layout element of a
    // different type fails here, and the message names the field.
    target.title_view = finder.castView(view, R.id.title_view, "field 'title_view'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance = finder.castView(view, R.id.tv_balance, "field 'tv_balance'");
    view = finder.findRequiredView(source, R.id.tv_my_integral, "field 'tv_my_integral'");
    target.tv_my_integral = finder.castView(view, R.id.tv_my_integral, "field 'tv_my_integral'");
    view = finder.findRequiredView(source, R.id.tv_my_coupon, "field 'tv_my_coupon'");
    target.tv_my_coupon = finder.castView(view, R.id.tv_my_coupon, "field 'tv_my_coupon'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_userGrade, "field 'tv_userGrade'");
    target.tv_userGrade = finder.castView(view, R.id.tv_userGrade, "field 'tv_userGrade'");
    // iv_portrait is both a stored field and a click target, so its lookup description mentions
    // both, unlike the other ids.
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait' and method 'onClick'");
    target.iv_portrait = finder.castView(view, R.id.iv_portrait, "field 'iv_portrait'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a fast double
    // tap reaches onClick once. doClick forwards the view so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.tv_my_account_shimingrenzheng, "field 'tv_my_account_shimingrenzheng'");
    target.tv_my_account_shimingrenzheng = finder.castView(view, R.id.tv_my_account_shimingrenzheng, "field 'tv_my_account_shimingrenzheng'");
    view = finder.findRequiredView(source, R.id.tv_my_account_shimingrenzheng2, "field 'tv_my_account_shimingrenzheng2'");
    target.tv_my_account_shimingrenzheng2 = finder.castView(view, R.id.tv_my_account_shimingrenzheng2, "field 'tv_my_account_shimingrenzheng2'");
    view = finder.findRequiredView(source, R.id.unread_shimingrenzheng_number, "field 'unread_shimingrenzheng_number'");
    target.unread_shimingrenzheng_number = finder.castView(view, R.id.unread_shimingrenzheng_number, "field 'unread_shimingrenzheng_number'");
    view = finder.findRequiredView(source, R.id.tv_chexingrenzheng, "field 'tv_chexingrenzheng'");
    target.tv_chexingrenzheng = finder.castView(view, R.id.tv_chexingrenzheng, "field 'tv_chexingrenzheng'");
    view = finder.findRequiredView(source, R.id.tv_chexingrenzheng2, "field 'tv_chexingrenzheng2'");
    target.tv_chexingrenzheng2 = finder.castView(view, R.id.tv_chexingrenzheng2, "field 'tv_chexingrenzheng2'");
    view = finder.findRequiredView(source, R.id.unread_chexingrenzheng_number, "field 'unread_chexingrenzheng_number'");
    target.unread_chexingrenzheng_number = finder.castView(view, R.id.unread_chexingrenzheng_number, "field 'unread_chexingrenzheng_number'");
    view = finder.findRequiredView(source, R.id.tv_carshimingrenzheng2, "field 'tv_carshimingrenzheng2'");
    target.tv_carshimingrenzheng2 = finder.castView(view, R.id.tv_carshimingrenzheng2, "field 'tv_carshimingrenzheng2'");
    view = finder.findRequiredView(source, R.id.unread_carshimingrenzheng_number, "field 'unread_carshimingrenzheng_number'");
    target.unread_carshimingrenzheng_number = finder.castView(view, R.id.unread_carshimingrenzheng_number, "field 'unread_carshimingrenzheng_number'");
    view = finder.findRequiredView(source, R.id.tv_carshimingrenzheng, "field 'tv_carshimingrenzheng'");
    target.tv_carshimingrenzheng = finder.castView(view, R.id.tv_carshimingrenzheng, "field 'tv_carshimingrenzheng'");
    view = finder.findRequiredView(source, R.id.tv_my_kefu, "field 'tv_my_kefu'");
    target.tv_my_kefu = finder.castView(view, R.id.tv_my_kefu, "field 'tv_my_kefu'");
    // From here on the views are click targets only. No field is assigned for them, so unbind has
    // nothing to clear for these twelve ids, and all their listeners funnel into the same
    // target.onClick.
    view = finder.findRequiredView(source, R.id.rl_my_kefu, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_fankuai, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_pingjia, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_coupon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_integral, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_personalinformation, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_carshimingrenzheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_chexingrenzheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_nightinfo, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_shimingrenzheng, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_balance_card, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_order, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the nineteen fields set in bind, in the same order. Listeners that bind attached stay on
   * their views and still capture target.
   */
  @Override public void unbind(T target) {
    target.title_view = null;
    target.ll_titile_vive = null;
    target.tv_balance = null;
    target.tv_my_integral = null;
    target.tv_my_coupon = null;
    target.tv_nickname = null;
    target.tv_userGrade = null;
    target.iv_portrait = null;
    target.tv_version = null;
    target.tv_my_account_shimingrenzheng = null;
    target.tv_my_account_shimingrenzheng2 = null;
    target.unread_shimingrenzheng_number = null;
    target.tv_chexingrenzheng = null;
    target.tv_chexingrenzheng2 = null;
    target.unread_chexingrenzheng_number = null;
    target.tv_carshimingrenzheng2 = null;
    target.unread_carshimingrenzheng_number = null;
    target.tv_carshimingrenzheng = null;
    target.tv_my_kefu = null;
  }
}
