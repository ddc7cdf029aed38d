/*
 * Wires the payment screen's layout to an OrderPayActivity. bind looks up each required view by
 * resource id, casts it to the field's declared type, stores it on the target, and connects the
 * pay button and the coupon row to the activity's single onClick method. unbind reverses only the
 * field assignments. Binding has to run after the layout is set, because every lookup is required
 * and fails when its id is absent.
 */
package lanralix.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

/**
 * The type bound lets one binder serve the activity and its subclasses. Fields are written
 * directly, so they cannot be private.
 */
public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails rather than returning null when the id is missing, and castView fails
    // when the view is not a TitleView. The quoted text names the field in either error.
    target.title = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.ll_titile_vive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.tv_stationName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'"), R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_bianhao_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bianhao_value, "field 'tv_bianhao_value'"), R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
    target.tv_order_no = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'"), R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_dianfei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'"), R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_fuwufei = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fuwufei, "field 'tv_fuwufei'"), R.id.tv_fuwufei, "field 'tv_fuwufei'");
    target.tv_totalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'"), R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_reality_pay_value = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reality_pay_value, "field 'tv_reality_pay_value'"), R.id.tv_reality_pay_value, "field 'tv_reality_pay_value'");
    target.tv_dianliang = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dianliang, "field 'tv_dianliang'"), R.id.tv_dianliang, "field 'tv_dianliang'");
    target.tv_coupons = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupons, "field 'tv_coupons'"), R.id.tv_coupons, "field 'tv_coupons'");
    target.rl_butie = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_butie, "field 'rl_butie'"), R.id.rl_butie, "field 'rl_butie'");
    target.tv_butie = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_butie, "field 'tv_butie'"), R.id.tv_butie, "field 'tv_butie'");
    target.tv_butie_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_butie_text, "field 'tv_butie_text'"), R.id.tv_butie_text, "field 'tv_butie_text'");
    // The pay button is fetched once and used both for the field and for the click hookup, so its
    // description names both.
    View view = (View) finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = (CheckEditTextEmptyButton) finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap on pay reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_coupons, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The listeners set in bind stay on their views and keep a
    // reference to the target until those views are released.
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_stationName = null;
    target.tv_bianhao_value = null;
    target.tv_order_no = null;
    target.tv_dianfei = null;
    target.tv_fuwufei = null;
    target.tv_totalPrice = null;
    target.tv_reality_pay_value = null;
    target.tv_dianliang = null;
    target.tv_coupons = null;
    target.rl_butie = null;
    target.tv_butie = null;
    target.tv_butie_text = null;
    target.cb_btn = null;
  }
}
