/*
 * Fills and clears the eleven view fields of a coupon row holder: six text views, two image views,
 * one relative layout and two linear layouts. Each field is found by its resource id as a required
 * view in source and cast to the field's declared type, so a layout lacking any of these ids
 * cannot be bound. The adapter uses all of them. It writes the amount into two text views, toggles
 * the description block, and attaches clicks to the content area, the toggle strip and the use
 * control.
 */
package lanralix.app.com.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class CouponsAdapter$ViewHolder$$ViewBinder<T extends CouponsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind from the holder's constructor, so all eleven fields are set
   * before onBindViewHolder uses them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_balance = finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'tv_balance'"), R.id.tv_balance, "field 'tv_balance'");
    target.tv_balance_float = finder.castView((View) finder.findRequiredView(source, R.id.tv_balance_float, "field 'tv_balance_float'"), R.id.tv_balance_float, "field 'tv_balance_float'");
    target.tv_date = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
    target.im_coupons_unselected_icon = finder.castView((View) finder.findRequiredView(source, R.id.im_coupons_unselected_icon, "field 'im_coupons_unselected_icon'"), R.id.im_coupons_unselected_icon, "field 'im_coupons_unselected_icon'");
    target.tv_use = finder.castView((View) finder.findRequiredView(source, R.id.tv_use, "field 'tv_use'"), R.id.tv_use, "field 'tv_use'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.rl_content = finder.castView((View) finder.findRequiredView(source, R.id.rl_content, "field 'rl_content'"), R.id.rl_content, "field 'rl_content'");
    target.ll_desc_down = finder.castView((View) finder.findRequiredView(source, R.id.ll_desc_down, "field 'll_desc_down'"), R.id.ll_desc_down, "field 'll_desc_down'");
    target.ll_desc = finder.castView((View) finder.findRequiredView(source, R.id.ll_desc, "field 'll_desc'"), R.id.ll_desc, "field 'll_desc'");
    target.tv_desc = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc, "field 'tv_desc'");
    target.iv_expand = finder.castView((View) finder.findRequiredView(source, R.id.iv_expand, "field 'iv_expand'"), R.id.iv_expand, "field 'iv_expand'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer refers to the row's views afterwards.
   */
  @Override public void unbind(T target) {
    target.tv_balance = null;
    target.tv_balance_float = null;
    target.tv_date = null;
    target.im_coupons_unselected_icon = null;
    target.tv_use = null;
    target.tv_title = null;
    target.rl_content = null;
    target.ll_desc_down = null;
    target.ll_desc = null;
    target.tv_desc = null;
    target.iv_expand = null;
  }
}
