/*
 * Connects the fee fragment's fields to views in its inflated layout and wires one click handler,
 * then clears the fields again. bind finds each required view by id through the finder, casts it
 * into the matching field of the target, and gives the current fee-slot view a debounced listener
 * that forwards taps to the target's onClick. unbind nulls the same ten fields, so the target
 * keeps no views after unbinding.
 */
package lanralix.app.com.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class FeiyongInfoFragment$$ViewBinder<T extends lanralix.app.com.home.fragment.FeiyongInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view fills a field and also takes the click listener, so the description names
    // both; ButterKnife puts that text in the error it raises when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.tv_current_jifei, "field 'tv_current_jifei' and method 'onClick'");
    target.tv_current_jifei = finder.castView(view, R.id.tv_current_jifei, "field 'tv_current_jifei'");
    // The debouncing listener ignores taps that arrive before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.tv_service_value, "field 'tv_service_value'");
    target.tv_service_value = finder.castView(view, R.id.tv_service_value, "field 'tv_service_value'");
    view = finder.findRequiredView(source, R.id.tv_total_value, "field 'tv_total_value'");
    target.tv_total_value = finder.castView(view, R.id.tv_total_value, "field 'tv_total_value'");
    view = finder.findRequiredView(source, R.id.tv_oldDianfei, "field 'tv_oldDianfei'");
    target.tv_oldDianfei = finder.castView(view, R.id.tv_oldDianfei, "field 'tv_oldDianfei'");
    view = finder.findRequiredView(source, R.id.tv_service_oldValue, "field 'tv_service_oldValue'");
    target.tv_service_oldValue = finder.castView(view, R.id.tv_service_oldValue, "field 'tv_service_oldValue'");
    view = finder.findRequiredView(source, R.id.tv_oldTotal_value, "field 'tv_oldTotal_value'");
    target.tv_oldTotal_value = finder.castView(view, R.id.tv_oldTotal_value, "field 'tv_oldTotal_value'");
    view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
    target.tv_parkFee = finder.castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
    view = finder.findRequiredView(source, R.id.tv_parkFee_content, "field 'tv_parkFee_content'");
    target.tv_parkFee_content = finder.castView(view, R.id.tv_parkFee_content, "field 'tv_parkFee_content'");
    view = finder.findRequiredView(source, R.id.rl_parkFee, "field 'rl_parkFee'");
    target.rl_parkFee = finder.castView(view, R.id.rl_parkFee, "field 'rl_parkFee'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listener stays attached to the view itself.
    target.tv_current_jifei = null;
    target.tv_dianfei = null;
    target.tv_service_value = null;
    target.tv_total_value = null;
    target.tv_oldDianfei = null;
    target.tv_service_oldValue = null;
    target.tv_oldTotal_value = null;
    target.tv_parkFee = null;
    target.tv_parkFee_content = null;
    target.rl_parkFee = null;
  }
}
