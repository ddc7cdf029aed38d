/*
 * Connects a ChargeWaitActivity to its layout: bind finds the title bar, tip text and countdown
 * view by id and stores them in the target's fields, and sends taps on the back row to
 * target.onClick; unbind clears those three fields.
 */
package lanralix.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;
import lanralix.app.com.view.Tasktimer;

public class ChargeWaitActivity$$ViewBinder<T extends ChargeWaitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, so the layout must contain each
    // of these views.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tv_tishi'");
    target.tv_tishi = finder.castView(view, R.id.tv_tishi, "field 'tv_tishi'");
    view = finder.findRequiredView(source, R.id.task_timer_textview, "field 'mTasktimer'");
    target.mTasktimer = finder.castView(view, R.id.task_timer_textview, "field 'mTasktimer'");
    // The back row gets a debouncing listener, which drops rapid repeat taps; no field keeps this
    // view.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener stays on its view; only the field references are dropped.
    target.ll_titile_vive = null;
    target.tv_tishi = null;
    target.mTasktimer = null;
  }
}
