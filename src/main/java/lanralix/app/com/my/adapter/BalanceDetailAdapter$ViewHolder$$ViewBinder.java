/*
 * Fills and clears the five view fields of a balance-detail row holder. bind looks up each
 * resource id in source through the finder as a required view and casts it to the field's declared
 * type. unbind sets the same five fields back to null, so the holder stops referring to that row's
 * views.
 */
package lanralix.app.com.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class BalanceDetailAdapter$ViewHolder$$ViewBinder<T extends BalanceDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through ButterKnife.bind in the holder's constructor, so every field is set before any
   * row is bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_type = finder.castView((View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'"), R.id.tv_type, "field 'tv_type'");
    target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.tv_money = finder.castView((View) finder.findRequiredView(source, R.id.tv_money, "field 'tv_money'"), R.id.tv_money, "field 'tv_money'");
    target.tv_arrow_enter = finder.castView((View) finder.findRequiredView(source, R.id.tv_arrow_enter, "field 'tv_arrow_enter'"), R.id.tv_arrow_enter, "field 'tv_arrow_enter'");
    target.ll_item = finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
  }

  @Override public void unbind(T target) {
    target.tv_type = null;
    target.tv_date = null;
    target.tv_money = null;
    target.tv_arrow_enter = null;
    target.ll_item = null;
  }
}
