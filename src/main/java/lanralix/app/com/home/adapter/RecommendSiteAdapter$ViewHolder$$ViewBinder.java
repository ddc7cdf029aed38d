/*
 * Connects each view field of the station-list row holder to its view in the row layout, and
 * clears those fields again. bind looks up every id with findRequiredView, then casts the found
 * view to the field's declared type with castView. The quoted field name in each call only labels
 * the field in a failure message. unbind sets the same fifteen fields to null, so the holder no
 * longer refers to the row's views.
 */
package lanralix.app.com.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;
import lanralix.app.com.view.StarLayout;

/**
 * Generic over the holder type, so the same binder serves RecommendSiteAdapter.ViewHolder and any
 * subclass of it. The ButterKnife.bind call in the holder's constructor is what reaches this
 * class.
 */
public class RecommendSiteAdapter$ViewHolder$$ViewBinder<T extends RecommendSiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row's root view handed over by the holder. Each pair of calls reuses the one
   * local view variable. A missing id makes findRequiredView fail before the field is assigned, so
   * binding stops at the first absent view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    // castView narrows the found View to the field's type: TextView for most fields, StarLayout
    // for ll_stars and LinearLayout for ll_item. A layout view of another type fails at this step.
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    target.tv_totalPrice_fuhao = finder.castView(view, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
    target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
    view = finder.findRequiredView(source, R.id.tv_demonstration, "field 'tv_demonstration'");
    target.tv_demonstration = finder.castView(view, R.id.tv_demonstration, "field 'tv_demonstration'");
    view = finder.findRequiredView(source, R.id.tv_level3, "field 'tv_level3'");
    target.tv_level3 = finder.castView(view, R.id.tv_level3, "field 'tv_level3'");
    view = finder.findRequiredView(source, R.id.tv_level2, "field 'tv_level2'");
    target.tv_level2 = finder.castView(view, R.id.tv_level2, "field 'tv_level2'");
    view = finder.findRequiredView(source, R.id.tv_level1, "field 'tv_level1'");
    target.tv_level1 = finder.castView(view, R.id.tv_level1, "field 'tv_level1'");
    view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    view = finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'");
    target.tv_vincode = finder.castView(view, R.id.tv_vincode, "field 'tv_vincode'");
  }

  /**
   * Nulls the fields in the same order bind set them. It touches no view, so the row layout itself
   * is left unchanged.
   */
  @Override public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_position = null;
    target.tv_isParkingFree = null;
    target.tv_totalPrice_fuhao = null;
    target.tv_totalPrice = null;
    target.tv_oldPrice = null;
    target.ll_item = null;
    target.ll_stars = null;
    target.tv_level = null;
    target.tv_demonstration = null;
    target.tv_level3 = null;
    target.tv_level2 = null;
    target.tv_level1 = null;
    target.tv_operatorDiscount = null;
    target.tv_vincode = null;
  }
}
