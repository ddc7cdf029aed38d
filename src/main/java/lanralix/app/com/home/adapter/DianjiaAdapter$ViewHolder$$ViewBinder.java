/*
 * Binds the seven views of a DianjiaAdapter row to its ViewHolder. Each findRequiredView call
 * looks up an id inside source and fails if the row layout lacks it. castView then converts the
 * found view to the type of the matching field: TextView for the six labels and ImageView for
 * img_current.
 */
package lanralix.app.com.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class DianjiaAdapter$ViewHolder$$ViewBinder<T extends DianjiaAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.tv_dianfei, "field 'tv_dianfei'");
    target.tv_dianfei = finder.castView(view, R.id.tv_dianfei, "field 'tv_dianfei'");
    view = finder.findRequiredView(source, R.id.tv_service, "field 'tv_service'");
    target.tv_service = finder.castView(view, R.id.tv_service, "field 'tv_service'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time'");
    target.tv_start_time = finder.castView(view, R.id.tv_start_time, "field 'tv_start_time'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time'");
    target.tv_end_time = finder.castView(view, R.id.tv_end_time, "field 'tv_end_time'");
    view = finder.findRequiredView(source, R.id.tv_shebei_type, "field 'tv_shebei_type'");
    target.tv_shebei_type = finder.castView(view, R.id.tv_shebei_type, "field 'tv_shebei_type'");
    view = finder.findRequiredView(source, R.id.img_current, "field 'img_current'");
    target.img_current = finder.castView(view, R.id.img_current, "field 'img_current'");
  }

  /**
   * Clears the same seven fields that bind set, so the holder holds no view references until it is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.tv_total = null;
    target.tv_dianfei = null;
    target.tv_service = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_shebei_type = null;
    target.img_current = null;
  }
}
