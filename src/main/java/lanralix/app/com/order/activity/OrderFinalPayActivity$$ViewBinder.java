/*
 * Connects the views of OrderFinalPayActivity's layout to the activity's fields and its click
 * handler through ButterKnife. bind looks up each required view in source by id and casts it into
 * the matching field of the target. It also gives five views debounced listeners that all forward
 * to target.onClick, so one method tells the taps apart by view id. unbind sets the same nine
 * fields back to null.
 */
package lanralix.app.com.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

/**
 * ButterKnife.bind(this) in OrderFinalPayActivity.onCreate reaches this binder. It writes the
 * target's fields directly, so those fields must stay visible to this package and cannot be
 * private.
 */
public class OrderFinalPayActivity$$ViewBinder<T extends OrderFinalPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the bound
    // layout, so every id listed here must exist in it.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.iv_balancePay, "field 'iv_balancePay'");
    target.iv_balancePay = finder.castView(view, R.id.iv_balancePay, "field 'iv_balancePay'");
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'iv_alipay'");
    target.iv_alipay = finder.castView(view, R.id.iv_alipay, "field 'iv_alipay'");
    view = finder.findRequiredView(source, R.id.iv_weipay, "field 'iv_weipay'");
    target.iv_weipay = finder.castView(view, R.id.iv_weipay, "field 'iv_weipay'");
    view = finder.findRequiredView(source, R.id.iv_uppay, "field 'iv_uppay'");
    target.iv_uppay = finder.castView(view, R.id.iv_uppay, "field 'iv_uppay'");
    view = finder.findRequiredView(source, R.id.tv_uppayText, "field 'tv_uppayText'");
    target.tv_uppayText = finder.castView(view, R.id.tv_uppayText, "field 'tv_uppayText'");
    view = finder.findRequiredView(source, R.id.tv_balanceText, "field 'tv_balanceText'");
    target.tv_balanceText = finder.castView(view, R.id.tv_balanceText, "field 'tv_balanceText'");
    // cb_btn is both a stored field and a click target, and the same view object gets the
    // listener.
    view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
    target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
    // DebouncingOnClickListener ignores a click that arrives before an earlier one it passed on
    // has been handled, and that guard is shared by all five listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four row containers get no fields; they are click targets only.
    view = finder.findRequiredView(source, R.id.rl_balancePay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weixin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_uppay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the nine bound fields are cleared, and the listeners set in bind stay on their views.
    target.title = null;
    target.ll_titile_vive = null;
    target.iv_balancePay = null;
    target.iv_alipay = null;
    target.iv_weipay = null;
    target.iv_uppay = null;
    target.tv_uppayText = null;
    target.tv_balanceText = null;
    target.cb_btn = null;
  }
}
