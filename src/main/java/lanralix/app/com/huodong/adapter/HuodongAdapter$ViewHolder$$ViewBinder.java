/*
 * Connects a HuodongAdapter.ViewHolder's image, title, description, date and row container fields
 * to the inflated item views by id; unbind clears all five so the holder stops referencing them.
 */
package lanralix.app.com.huodong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class HuodongAdapter$ViewHolder$$ViewBinder<T extends HuodongAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with its quoted field description when the id is missing from the row
    // layout, or when the view is not of the field's type.
    target.ivNews = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ivNews, "field 'ivNews'"), R.id.ivNews, "field 'ivNews'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
    target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'");
    target.tv_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.ll_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
  }

  @Override
  public void unbind(T target) {
    target.ivNews = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tv_date = null;
    target.ll_item = null;
  }
}
