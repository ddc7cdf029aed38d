/*
 * Wires OrderDetailActivity's view fields to the views of its layout and attaches its two click
 * handlers, using ButterKnife's older generated-binder API. bind looks up each id through the
 * Finder, casts the view to the field's declared type and stores it on the target. The description
 * strings passed along appear only in the error ButterKnife raises when a required view is missing
 * or has the wrong type. Both buttons, cb_btn and print_btn, forward clicks to the target's single
 * onClick, which tells them apart by id. unbind nulls every field that bind sets, so the two
 * methods must be kept in step whenever a field is added or removed.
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
 * Writes straight into the activity's fields, so those fields must stay at least package-visible;
 * ButterKnife.bind(this) in the activity reaches this class through its $$ViewBinder name.
 */
public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object the views are searched in, here the activity itself; findRequiredView
     * throws when an id is absent, so every id listed below must exist in the layout set before
     * binding.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field follows the same pattern: find the view, then cast it to the field's type; a
        // layout view of another class fails at castView with the field description in the
        // message.
        target.title = (TitleView) finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.ll_titile_vive = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.tv_stationName = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'"), R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_order_no = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'"), R.id.tv_order_no, "field 'tv_order_no'");
        target.tv_shebei_type_value = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_shebei_type_value, "field 'tv_shebei_type_value'"), R.id.tv_shebei_type_value, "field 'tv_shebei_type_value'");
        target.tv_shebei_no_value = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_shebei_no_value, "field 'tv_shebei_no_value'"), R.id.tv_shebei_no_value, "field 'tv_shebei_no_value'");
        target.tv_status_value = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_status_value, "field 'tv_status_value'"), R.id.tv_status_value, "field 'tv_status_value'");
        target.tv_chongdianshijian = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_chongdianshijian, "field 'tv_chongdianshijian'"), R.id.tv_chongdianshijian, "field 'tv_chongdianshijian'");
        target.tv_shichang = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_shichang, "field 'tv_shichang'"), R.id.tv_shichang, "field 'tv_shichang'");
        target.tv_dianliang = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_dianliang, "field 'tv_dianliang'"), R.id.tv_dianliang, "field 'tv_dianliang'");
        target.tv_dianfei = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'"), R.id.tv_dianfei, "field 'tv_dianfei'");
        target.tv_fuwufei = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_fuwufei, "field 'tv_fuwufei'"), R.id.tv_fuwufei, "field 'tv_fuwufei'");
        target.tv_orderprice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_orderprice, "field 'tv_orderprice'"), R.id.tv_orderprice, "field 'tv_orderprice'");
        target.tv_shifuprice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_shifuprice, "field 'tv_shifuprice'"), R.id.tv_shifuprice, "field 'tv_shifuprice'");
        target.ll_bottom_btn = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'll_bottom_btn'"), R.id.ll_bottom_btn, "field 'll_bottom_btn'");
        target.ll_printTips = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_printTips, "field 'll_printTips'"), R.id.ll_printTips, "field 'll_printTips'");
        target.tv_coupon_value = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_coupon_value, "field 'tv_coupon_value'"), R.id.tv_coupon_value, "field 'tv_coupon_value'");
        target.rl_butie = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_butie, "field 'rl_butie'"), R.id.rl_butie, "field 'rl_butie'");
        target.tv_butie = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_butie, "field 'tv_butie'"), R.id.tv_butie, "field 'tv_butie'");
        target.tv_butie_text = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_butie_text, "field 'tv_butie_text'"), R.id.tv_butie_text, "field 'tv_butie_text'");
        target.tv_balance_value = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_balance_value, "field 'tv_balance_value'"), R.id.tv_balance_value, "field 'tv_balance_value'");
        target.rl_thirdPay = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.rl_thirdPay, "field 'rl_thirdPay'"), R.id.rl_thirdPay, "field 'rl_thirdPay'");
        target.tv_thirdPay = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_thirdPay, "field 'tv_thirdPay'"), R.id.tv_thirdPay, "field 'tv_thirdPay'");
        target.tv_thirdPay_value = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_thirdPay_value, "field 'tv_thirdPay_value'"), R.id.tv_thirdPay_value, "field 'tv_thirdPay_value'");
        target.ll_payinfo = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.ll_payinfo, "field 'll_payinfo'"), R.id.ll_payinfo, "field 'll_payinfo'");
        // One local is reused so that the same found instance receives both the field assignment
        // and the click listener.
        View view;
        view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
        target.cb_btn = (CheckEditTextEmptyButton) finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
        // The debouncing listener drops further clicks until it re-enables itself on a later
        // main-thread pass, so a quick double tap does not start the pay or print flow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
        });
        // Wired the same way as cb_btn; both buttons land in the one onClick method, so a new
        // click target also needs a case there keyed by its id.
        view = finder.findRequiredView(source, R.id.print_btn, "field 'print_btn' and method 'onClick'");
        target.print_btn = (CheckEditTextEmptyButton) finder.castView(view, R.id.print_btn, "field 'print_btn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
            target.onClick(p0);
            }
        });
    }

    /**
     * Drops the references so the activity no longer holds its views after unbinding; the
     * listeners attached in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.title = null;
        target.ll_titile_vive = null;
        target.tv_stationName = null;
        target.tv_order_no = null;
        target.tv_shebei_type_value = null;
        target.tv_shebei_no_value = null;
        target.tv_status_value = null;
        target.tv_chongdianshijian = null;
        target.tv_shichang = null;
        target.tv_dianliang = null;
        target.tv_dianfei = null;
        target.tv_fuwufei = null;
        target.tv_orderprice = null;
        target.tv_shifuprice = null;
        target.ll_bottom_btn = null;
        target.ll_printTips = null;
        target.tv_coupon_value = null;
        target.rl_butie = null;
        target.tv_butie = null;
        target.tv_butie_text = null;
        target.tv_balance_value = null;
        target.rl_thirdPay = null;
        target.tv_thirdPay = null;
        target.tv_thirdPay_value = null;
        target.ll_payinfo = null;
        target.cb_btn = null;
        target.print_btn = null;
    }
}
