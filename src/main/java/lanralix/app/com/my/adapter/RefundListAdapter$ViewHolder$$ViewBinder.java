/*
 * Binds the six TextView fields of a RefundListAdapter row holder to views looked up by id in the
 * row, and sets them back to null on unbind. bind must run before the holder's fields are read,
 * and after unbind they are null again.
 */
package lanralix.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class RefundListAdapter$ViewHolder$$ViewBinder<T extends RefundListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, and castView throws when the view
   * found is not a TextView, so the row layout must hold all six ids; the quoted field names
   * appear only in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_type = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.tv_desc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'");
    target.tv_topLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_topLine, "field 'tv_topLine'"), R.id.tv_topLine, "field 'tv_topLine'");
    target.tv_bottomLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_bottomLine, "field 'tv_bottomLine'"), R.id.tv_bottomLine, "field 'tv_bottomLine'");
    target.tv_dot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dot, "field 'tv_dot'"), R.id.tv_dot, "field 'tv_dot'");
  }

  @Override public void unbind(T target) {
    target.tv_type = null;
    target.tv_date = null;
    target.tv_desc = null;
    target.tv_topLine = null;
    target.tv_bottomLine = null;
    target.tv_dot = null;
  }
}
