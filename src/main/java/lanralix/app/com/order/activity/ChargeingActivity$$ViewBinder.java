/*
 * Connects a ChargeingActivity to its layout. bind finds the title bar, the seven reading
 * TextViews and the TasktimerOld view by id and stores them in the target's fields. It then sends
 * taps on both the back row and the stop button to the single target.onClick, which tells them
 * apart by view id. unbind clears all nine fields.
 */
package lanralix.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;
import lanralix.app.com.view.TasktimerOld;

public class ChargeingActivity$$ViewBinder<T extends ChargeingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent from source, so binding needs each of these
    // views in the layout.
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_sum, "field 'tv_sum'");
    target.tv_sum = finder.castView(view, R.id.tv_sum, "field 'tv_sum'");
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.task_timer_textview, "field 'mTasktimer'");
    // Cast to TasktimerOld, the type the activity declares for this field; the wait screen binds
    // the same id as Tasktimer.
    target.mTasktimer = finder.castView(view, R.id.task_timer_textview, "field 'mTasktimer'");
    view = finder.findRequiredView(source, R.id.tv_dianchi, "field 'tv_dianchi'");
    target.tv_dianchi = finder.castView(view, R.id.tv_dianchi, "field 'tv_dianchi'");
    view = finder.findRequiredView(source, R.id.tv_dianya, "field 'tv_dianya'");
    target.tv_dianya = finder.castView(view, R.id.tv_dianya, "field 'tv_dianya'");
    view = finder.findRequiredView(source, R.id.tv_dianliu, "field 'tv_dianliu'");
    target.tv_dianliu = finder.castView(view, R.id.tv_dianliu, "field 'tv_dianliu'");
    view = finder.findRequiredView(source, R.id.tv_gongl, "field 'tv_gongl'");
    target.tv_gongl = finder.castView(view, R.id.tv_gongl, "field 'tv_gongl'");
    view = finder.findRequiredView(source, R.id.tv_connect, "field 'tv_connect'");
    target.tv_connect = finder.castView(view, R.id.tv_connect, "field 'tv_connect'");
    // Each clickable view gets its own debouncing listener, which drops rapid repeat taps; neither
    // view is kept in a field.
    view = finder.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_btn, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The listeners remain on their views; only the field references are cleared.
    target.ll_titile_vive = null;
    target.tv_sum = null;
    target.tv_dianfei = null;
    target.mTasktimer = null;
    target.tv_dianchi = null;
    target.tv_dianya = null;
    target.tv_dianliu = null;
    target.tv_gongl = null;
    target.tv_connect = null;
  }
}
