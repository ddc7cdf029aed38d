/*
 * Binds the balance pay screen's views to the activity's fields and sends taps back to it. bind
 * looks up each view by id in source, casts it to the field's type and stores it on the target.
 * The cb_login and rl_pay_type views both get listeners that call target.onClick, so the
 * activity's switch on view id decides what each tap does. unbind clears the view fields so the
 * target no longer holds them; the click listeners stay on the views.
 */
package lanralix.app.com.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

/**
 * 充值
 */
public class BalancePayActivity$$ViewBinder<T extends BalancePayActivity> implements ButterKnife.ViewBinder<T> {


    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted description when the id is not in the inflated
        // layout, so every id bound here must exist in activity_balancepay.
        target.title = (TitleView) finder.castView((View)finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.ll_titile_vive = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        // One lookup feeds both the cbLogin field and its click listener, so the field and the
        // handler refer to the same view.
        View view = (View)finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
        target.cbLogin = (CheckEditTextEmptyButton)finder.castView(view, R.id.cb_login, "field 'cbLogin'");
        // The debouncing listener drops a tap that lands while an earlier one is still pending, on
        // top of the Tool.isFastDoubleClick check in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.filter_recyclerview = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.filter_recyclerview, "field 'filter_recyclerview'"), R.id.filter_recyclerview, "field 'filter_recyclerview'");
        target.ll_weixinandali_pay = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_weixinandali_pay, "field 'll_weixinandali_pay'"), R.id.ll_weixinandali_pay, "field 'll_weixinandali_pay'");
        target.ll_card_pay = (LinearLayout) finder.castView((View)finder.findRequiredView(source, R.id.ll_card_pay, "field 'll_card_pay'"), R.id.ll_card_pay, "field 'll_card_pay'");
        target.edt_weixinanli_money = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.edt_weixinanli_money, "field 'edt_weixinanli_money'"), R.id.edt_weixinanli_money, "field 'edt_weixinanli_money'");
        target.edt_card_no = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.edt_card_no, "field 'edt_card_no'"), R.id.edt_card_no, "field 'edt_card_no'");
        target.edt_card_pay_pwd = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.edt_card_pay_pwd, "field 'edt_card_pay_pwd'"), R.id.edt_card_pay_pwd, "field 'edt_card_pay_pwd'");
        target.tv_card_pay_money = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_card_pay_money, "field 'tv_card_pay_money'"), R.id.tv_card_pay_money, "field 'tv_card_pay_money'");
        target.tv_pay_type = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tv_pay_type, "field 'tv_pay_type'"), R.id.tv_pay_type, "field 'tv_pay_type'");
        // rl_pay_type is bound only for its click, so no field is set for it and unbind has
        // nothing to clear.
        view = (View)finder.findRequiredView(source, R.id.rl_pay_type, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are reset to null; the listeners set in bind still point at target until the
     * views themselves are gone.
     */
    public void unbind(T target) {
        target.title = null;
        target.ll_titile_vive = null;
        target.cbLogin = null;
        target.filter_recyclerview = null;
        target.ll_weixinandali_pay = null;
        target.ll_card_pay = null;
        target.edt_weixinanli_money = null;
        target.edt_card_no = null;
        target.edt_card_pay_pwd = null;
        target.tv_card_pay_money = null;
        target.tv_pay_type = null;
    }
}
