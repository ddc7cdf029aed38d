/*
 * Binds the title views of ViewLargerImageActivity for ButterKnife. bind looks up each required
 * view by its resource id and casts it into the matching activity field. unbind sets those three
 * fields back to null. The string passed with each lookup names the field in the error raised when
 * the view is missing.
 */
package lanralix.app.com.image;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class ViewLargerImageActivity$$ViewBinder<T extends lanralix.app.com.image.ViewLargerImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'title_text'");
    target.title_text = finder.castView(view, R.id.title_text, "field 'title_text'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'title_left'");
    target.title_left = finder.castView(view, R.id.title_left, "field 'title_left'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
  }

  @Override
  public void unbind(T target) {
    target.title_text = null;
    target.title_left = null;
    target.ll_titile_vive = null;
  }
}
