/*
 * Looks up each view of one list row by resource id and stores it in the matching field of
 * SiteAdapter.ViewHolder, then clears those same fields again on unbind. The ViewHolder
 * constructor calls ButterKnife.bind(this, itemView), which runs bind here, so every field is
 * filled before SiteAdapter.onBindViewHolder reads it. Each lookup goes through findRequiredView,
 * which reports a missing id using the quoted field description, and castView, which converts the
 * found view to the field's declared type. bind and unbind cover the same 26 fields in the same
 * order, so any field added to one method should also be added to the other.
 */
package lanralix.app.com.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;
import lanralix.app.com.view.StarLayout;

/**
 * The bound T extends SiteAdapter.ViewHolder, so this class, which is in the same package, can
 * assign the holder's package-private fields directly without reflection.
 */
public class SiteAdapter$ViewHolder$$ViewBinder<T extends SiteAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated row view passed in from the ViewHolder constructor, and finder searches
   * only inside it, so ids that exist only in other layouts are never found here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each statement is one lookup followed by one cast: the id selects the view, and the string
    // names the field in any failure message so a missing view can be traced to its field.
    target.tv_stationName = finder.castView(finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'"), R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_johnson = finder.castView(finder.findRequiredView(source, R.id.tv_johnson, "field 'tv_johnson'"), R.id.tv_johnson, "field 'tv_johnson'");
    target.tv_distance = finder.castView(finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'"), R.id.tv_distance, "field 'tv_distance'");
    target.tv_directAvaliable_title = finder.castView(finder.findRequiredView(source, R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'"), R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'");
    target.tv_directAvaliable = finder.castView(finder.findRequiredView(source, R.id.tv_directAvaliable, "field 'tv_directAvaliable'"), R.id.tv_directAvaliable, "field 'tv_directAvaliable'");
    target.tv_alternatingAvaliable_title = finder.castView(finder.findRequiredView(source, R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'"), R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'");
    target.tv_alternatingAvaliable = finder.castView(finder.findRequiredView(source, R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'"), R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'");
    target.tv_totalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'"), R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_oldPrice = finder.castView(finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'"), R.id.tv_oldPrice, "field 'tv_oldPrice'");
    target.tv_totalPrice_fuhao = finder.castView(finder.findRequiredView(source, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'"), R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    // The field name tv_levle and the id tv_level are spelled differently, as are the numbered
    // variants below, so renaming either the field or the layout id means updating this line by
    // hand.
    target.tv_levle = finder.castView(finder.findRequiredView(source, R.id.tv_level, "field 'tv_levle'"), R.id.tv_level, "field 'tv_levle'");
    target.tv_levle3 = finder.castView(finder.findRequiredView(source, R.id.tv_level3, "field 'tv_levle3'"), R.id.tv_level3, "field 'tv_levle3'");
    target.tv_levle2 = finder.castView(finder.findRequiredView(source, R.id.tv_level2, "field 'tv_levle2'"), R.id.tv_level2, "field 'tv_levle2'");
    target.tv_levle1 = finder.castView(finder.findRequiredView(source, R.id.tv_level1, "field 'tv_levle1'"), R.id.tv_level1, "field 'tv_levle1'");
    target.tv_demonstration = finder.castView(finder.findRequiredView(source, R.id.tv_demonstration, "field 'tv_demonstration'"), R.id.tv_demonstration, "field 'tv_demonstration'");
    target.tv_operatorDiscount = finder.castView(finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'"), R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    target.tv_vincode = finder.castView(finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'"), R.id.tv_vincode, "field 'tv_vincode'");
    target.tv_position = finder.castView(finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'"), R.id.tv_position, "field 'tv_position'");
    target.tv_parkFee = finder.castView(finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'"), R.id.tv_parkFee, "field 'tv_parkFee'");
    target.iv_parkFee = finder.castView(finder.findRequiredView(source, R.id.iv_parkFee, "field 'iv_parkFee'"), R.id.iv_parkFee, "field 'iv_parkFee'");
    target.iv_daohang = finder.castView(finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'"), R.id.iv_daohang, "field 'iv_daohang'");
    target.rl_bottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'"), R.id.rl_bottom, "field 'rl_bottom'");
    target.ll_daohang = finder.castView(finder.findRequiredView(source, R.id.ll_daohang, "field 'll_daohang'"), R.id.ll_daohang, "field 'll_daohang'");
    target.ll_item = finder.castView(finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
    // The view with id ll_stars must be a StarLayout in the row layout, because castView converts
    // it to that type for the field.
    target.ll_stars = finder.castView(finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'"), R.id.ll_stars, "field 'll_stars'");
    target.tv_isParkingFree = finder.castView(finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'"), R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
  }

  /**
   * Setting every field to null drops the holder's references to the row's views, so any later
   * read of these fields through this holder gets null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tv_stationName = null;
    target.tv_johnson = null;
    target.tv_distance = null;
    target.tv_directAvaliable_title = null;
    target.tv_directAvaliable = null;
    target.tv_alternatingAvaliable_title = null;
    target.tv_alternatingAvaliable = null;
    target.tv_totalPrice = null;
    target.tv_oldPrice = null;
    target.tv_totalPrice_fuhao = null;
    target.tv_levle = null;
    target.tv_levle3 = null;
    target.tv_levle2 = null;
    target.tv_levle1 = null;
    target.tv_demonstration = null;
    target.tv_operatorDiscount = null;
    target.tv_vincode = null;
    target.tv_position = null;
    target.tv_parkFee = null;
    target.iv_parkFee = null;
    target.iv_daohang = null;
    target.rl_bottom = null;
    target.ll_daohang = null;
    target.ll_item = null;
    target.ll_stars = null;
    target.tv_isParkingFree = null;
  }
}
