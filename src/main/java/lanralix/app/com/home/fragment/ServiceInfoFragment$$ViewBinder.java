/*
 * Connects ServiceInfoFragment to its inflated layout. bind looks up each required view id in
 * source, casts it into the matching fragment field, and attaches click handlers that forward to
 * the fragment's onClick; unbind clears the same fields again. The text passed with each id names
 * the field or method that appears in the error raised when that view is missing.
 */
package lanralix.app.com.home.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class ServiceInfoFragment$$ViewBinder<T extends lanralix.app.com.home.fragment.ServiceInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    // The hotline view is both stored in a field and made clickable. Its listener and the
    // rl_fankui listener both call target.onClick, so onClick tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_tell_value, "field 'tv_tell_value' and method 'onClick'");
    target.tv_tell_value = finder.castView(view, R.id.tv_tell_value, "field 'tv_tell_value'");
    // DebouncingOnClickListener hands the click to doClick, which forwards the tapped view to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weishengjian, "field 'rl_weishengjian'");
    target.rl_weishengjian = finder.castView(view, R.id.rl_weishengjian, "field 'rl_weishengjian'");
    view = finder.findRequiredView(source, R.id.rl_cangting, "field 'rl_cangting'");
    target.rl_cangting = finder.castView(view, R.id.rl_cangting, "field 'rl_cangting'");
    view = finder.findRequiredView(source, R.id.rl_bianlidain, "field 'rl_bianlidain'");
    target.rl_bianlidain = finder.castView(view, R.id.rl_bianlidain, "field 'rl_bianlidain'");
    view = finder.findRequiredView(source, R.id.rl_xiuxishi, "field 'rl_xiuxishi'");
    target.rl_xiuxishi = finder.castView(view, R.id.rl_xiuxishi, "field 'rl_xiuxishi'");
    view = finder.findRequiredView(source, R.id.rl_yupeng, "field 'rl_yupeng'");
    target.rl_yupeng = finder.castView(view, R.id.rl_yupeng, "field 'rl_yupeng'");
    view = finder.findRequiredView(source, R.id.ll_headmemu, "field 'll_headmemu'");
    target.ll_headmemu = finder.castView(view, R.id.ll_headmemu, "field 'll_headmemu'");
    view = finder.findRequiredView(source, R.id.tv_null, "field 'tv_null'");
    target.tv_null = finder.castView(view, R.id.tv_null, "field 'tv_null'");
    // rl_fankui only gets a click handler and is never stored in a field, which is why unbind has
    // no line for it.
    view = finder.findRequiredView(source, R.id.rl_fankui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set. The click listeners are not removed here and stay on the
    // views themselves.
    target.tv_name = null;
    target.tv_tell_value = null;
    target.rl_weishengjian = null;
    target.rl_cangting = null;
    target.rl_bianlidain = null;
    target.rl_xiuxishi = null;
    target.rl_yupeng = null;
    target.ll_headmemu = null;
    target.tv_null = null;
  }
}
