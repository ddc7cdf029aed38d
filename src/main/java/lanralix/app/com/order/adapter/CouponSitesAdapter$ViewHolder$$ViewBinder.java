/*
 * Connects a CouponSitesAdapter.ViewHolder to the views of one inflated row. bind looks each view
 * up by resource id inside the row, casts it to the declared field type and stores it on the
 * holder. unbind clears those same fields. The holder's constructor reaches bind through
 * ButterKnife.bind, so every field is set before the adapter reads any of them in
 * onBindViewHolder. The holder's fields are package-private, which is why this binder sits in the
 * same package and can assign them directly.
 */
package lanralix.app.com.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;
import lanralix.app.com.view.StarLayout;

/**
 * The type parameter is bounded by CouponSitesAdapter.ViewHolder, so the binder can fill that
 * holder or any subclass of it. It keeps no state of its own; all data moves through the target
 * passed in.
 */
public class CouponSitesAdapter$ViewHolder$$ViewBinder<T extends CouponSitesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
	/**
	 * Every line follows the same two steps. findRequiredView searches source for the id and, if
	 * it is absent, fails with an error quoting the field description. castView then converts the
	 * View to the field's type and quotes the description again if the class does not match. Each
	 * view is required, so a row layout missing any one of these ids stops binding at that line,
	 * and the fields after it are not assigned.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		target.tv_stationName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'"), R.id.tv_stationName, "field 'tv_stationName'");
		target.tv_johnson = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_johnson, "field 'tv_johnson'"), R.id.tv_johnson, "field 'tv_johnson'");
		target.tv_distance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'"), R.id.tv_distance, "field 'tv_distance'");
		target.tv_directAvaliable_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'"), R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'");
		target.tv_directAvaliable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_directAvaliable, "field 'tv_directAvaliable'"), R.id.tv_directAvaliable, "field 'tv_directAvaliable'");
		target.tv_alternatingAvaliable_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'"), R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'");
		target.tv_alternatingAvaliable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'"), R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'");
		target.tv_totalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'"), R.id.tv_totalPrice, "field 'tv_totalPrice'");
		target.tv_oldPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'"), R.id.tv_oldPrice, "field 'tv_oldPrice'");
		target.tv_totalPrice_fuhao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'"), R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
		// Field name and resource id differ here: tv_levle receives R.id.tv_level, and the three
		// numbered fields below take R.id.tv_level3, tv_level2 and tv_level1.
		target.tv_levle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level, "field 'tv_levle'"), R.id.tv_level, "field 'tv_levle'");
		target.tv_levle3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level3, "field 'tv_levle3'"), R.id.tv_level3, "field 'tv_levle3'");
		target.tv_levle2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level2, "field 'tv_levle2'"), R.id.tv_level2, "field 'tv_levle2'");
		target.tv_levle1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_level1, "field 'tv_levle1'"), R.id.tv_level1, "field 'tv_levle1'");
		target.tv_demonstration = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_demonstration, "field 'tv_demonstration'"), R.id.tv_demonstration, "field 'tv_demonstration'");
		target.tv_operatorDiscount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'"), R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
		target.tv_vincode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'"), R.id.tv_vincode, "field 'tv_vincode'");
		target.tv_position = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'"), R.id.tv_position, "field 'tv_position'");
		target.tv_parkFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'"), R.id.tv_parkFee, "field 'tv_parkFee'");
		target.iv_parkFee = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_parkFee, "field 'iv_parkFee'"), R.id.iv_parkFee, "field 'iv_parkFee'");
		target.iv_daohang = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'"), R.id.iv_daohang, "field 'iv_daohang'");
		target.rl_bottom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom'"), R.id.rl_bottom, "field 'rl_bottom'");
		target.ll_daohang = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_daohang, "field 'll_daohang'"), R.id.ll_daohang, "field 'll_daohang'");
		target.ll_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
		// ll_stars is cast to the custom StarLayout rather than a plain LinearLayout, so the view
		// with this id in the row layout must be that class, or castView rejects it.
		target.ll_stars = (StarLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'"), R.id.ll_stars, "field 'll_stars'");
		target.tv_isParkingFree = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'"), R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
	}

	/**
	 * Sets to null exactly the fields that bind filled, in the same order, so the holder stops
	 * referencing the row's views. Reading any of them after this call yields null.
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
