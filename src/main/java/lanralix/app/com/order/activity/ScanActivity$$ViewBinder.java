/*
 * Connects ScanActivity's layout to its fields and its click handler. bind looks up each required
 * view by id, casts it to the field's type and stores it on the target. It then attaches listeners
 * that send clicks on three containers to the single onClick, which tells them apart by view id.
 * unbind nulls the seven view fields and leaves the click listeners on the views.
 */
package lanralix.app.com.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the bound
    // layout, so every id listed here must exist in it.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.light_btn, "field 'light_btn'");
    target.light_btn = finder.castView(view, R.id.light_btn, "field 'light_btn'");
    view = finder.findRequiredView(source, R.id.light_iv, "field 'light_iv'");
    target.light_iv = finder.castView(view, R.id.light_iv, "field 'light_iv'");
    view = finder.findRequiredView(source, R.id.capture_scan_line, "field 'scanLine'");
    target.scanLine = finder.castView(view, R.id.capture_scan_line, "field 'scanLine'");
    view = finder.findRequiredView(source, R.id.capture_container, "field 'scanContainer'");
    target.scanContainer = finder.castView(view, R.id.capture_container, "field 'scanContainer'");
    view = finder.findRequiredView(source, R.id.capture_crop_view, "field 'scanCropView'");
    target.scanCropView = finder.castView(view, R.id.capture_crop_view, "field 'scanCropView'");
    view = finder.findRequiredView(source, R.id.light_btn_container, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been
    // dispatched, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_keyboard, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_album, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the activity must not use these views after unbind.
    target.title = null;
    target.ll_titile_vive = null;
    target.light_btn = null;
    target.light_iv = null;
    target.scanLine = null;
    target.scanContainer = null;
    target.scanCropView = null;
  }
}
