/*
 * Binds the title, title bar, amount text and three action views of PaySucceedActivity. Clicks on
 * the look-order, print-ticket and back-home views go to target.onClick through
 * DebouncingOnClickListener, which ignores a click that follows another too quickly. unbind sets
 * the six fields to null but leaves the listeners on the views.
 */
package lanralix.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class PaySucceedActivity$$ViewBinder<T extends PaySucceedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TitleView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = (LinearLayout) finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = (View) finder.findRequiredView(source, R.id.tv_totalMoney, "field 'tv_totalMoney'");
    target.tv_totalMoney = (TextView) finder.castView(view, R.id.tv_totalMoney, "field 'tv_totalMoney'");
    // The ll_lookorder id fills the tv_lookorder field and is cast to TextView, so the view with
    // that id must be a TextView or the cast fails at bind time.
    view = (View) finder.findRequiredView(source, R.id.ll_lookorder, "field 'tv_lookorder' and method 'onClick'");
    target.tv_lookorder = (TextView) finder.castView(view, R.id.ll_lookorder, "field 'tv_lookorder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The print view shares the same onClick as look-order; onClick tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.ll_ticketPrint, "field 'tv_ticketPrint' and method 'onClick'");
    target.tv_ticketPrint = (TextView) finder.castView(view, R.id.ll_ticketPrint, "field 'tv_ticketPrint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_ticketFree is bound as a field only, with no click listener.
    view = (View) finder.findRequiredView(source, R.id.ll_ticketFree, "field 'tv_ticketFree'");
    target.tv_ticketFree = (TextView) finder.castView(view, R.id.ll_ticketFree, "field 'tv_ticketFree'");
    // ll_backhome gets a click listener but no field, so unbind has nothing of it to clear.
    view = (View) finder.findRequiredView(source, R.id.ll_backhome, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_totalMoney = null;
    target.tv_lookorder = null;
    target.tv_ticketPrint = null;
    target.tv_ticketFree = null;
  }
}
