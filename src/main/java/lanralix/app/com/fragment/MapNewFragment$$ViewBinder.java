/*
 * Connects MapNewFragment's view fields and click handling to an inflated layout. bind looks up
 * each view by resource id in the given source, casts it to the field's declared type and assigns
 * it to the target. It also attaches debounced click listeners to rl_bottom, ll_daohang and
 * btn_location, and all three forward to target.onClick. unbind sets every field that bind
 * assigned back to null. bind must run before the fragment reads any of these fields.
 */
package lanralix.app.com.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;

import lanralix.app.com.R;
import lanralix.app.com.view.StarLayout;

/**
 * The type parameter lets the same binder serve MapNewFragment or a subclass, because every access
 * goes through fields and the onClick method declared on MapNewFragment.
 */
public class MapNewFragment$$ViewBinder<T extends MapNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The one local view is reused for each lookup, and each pair of calls first finds a view by
    // id and then casts it. The quoted description names the field, and ButterKnife puts it in the
    // error it throws when a required id is missing from source. A field whose declared type does
    // not match the widget in the layout fails in castView.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
    target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view = finder.findRequiredView(source, R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'");
    target.tv_directAvaliable_title = finder.castView(view, R.id.tv_directAvaliable_title, "field 'tv_directAvaliable_title'");
    view = finder.findRequiredView(source, R.id.tv_directAvaliable, "field 'tv_directAvaliable'");
    target.tv_directAvaliable = finder.castView(view, R.id.tv_directAvaliable, "field 'tv_directAvaliable'");
    view = finder.findRequiredView(source, R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'");
    target.tv_alternatingAvaliable_title = finder.castView(view, R.id.tv_alternatingAvaliable_title, "field 'tv_alternatingAvaliable_title'");
    view = finder.findRequiredView(source, R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'");
    target.tv_alternatingAvaliable = finder.castView(view, R.id.tv_alternatingAvaliable, "field 'tv_alternatingAvaliable'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    target.tv_totalPrice = finder.castView(view, R.id.tv_totalPrice, "field 'tv_totalPrice'");
    view = finder.findRequiredView(source, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    target.tv_oldPrice = finder.castView(view, R.id.tv_oldPrice, "field 'tv_oldPrice'");
    view = finder.findRequiredView(source, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    target.tv_totalPrice_fuhao = finder.castView(view, R.id.tv_totalPrice_fuhao, "field 'tv_totalPrice_fuhao'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tv_position'");
    target.tv_position = finder.castView(view, R.id.tv_position, "field 'tv_position'");
    view = finder.findRequiredView(source, R.id.tv_parkFee, "field 'tv_parkFee'");
    target.tv_parkFee = finder.castView(view, R.id.tv_parkFee, "field 'tv_parkFee'");
    view = finder.findRequiredView(source, R.id.iv_parkFee, "field 'iv_parkFee'");
    target.iv_parkFee = finder.castView(view, R.id.iv_parkFee, "field 'iv_parkFee'");
    view = finder.findRequiredView(source, R.id.iv_daohang, "field 'iv_daohang'");
    target.iv_daohang = finder.castView(view, R.id.iv_daohang, "field 'iv_daohang'");
    // rl_bottom is both a bound field and a click target, so its description names the field and
    // the method. The listener is attached to the same view that was just cast into the field.
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rl_bottom' and method 'onClick'");
    target.rl_bottom = finder.castView(view, R.id.rl_bottom, "field 'rl_bottom'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handled and the listener re-enabled, so a rapid double tap reaches onClick only once.
    // doClick passes the clicked view on, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
    target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
    view = finder.findRequiredView(source, R.id.tv_demonstration, "field 'tv_demonstration'");
    target.tv_demonstration = finder.castView(view, R.id.tv_demonstration, "field 'tv_demonstration'");
    view = finder.findRequiredView(source, R.id.tv_vincode, "field 'tv_vincode'");
    target.tv_vincode = finder.castView(view, R.id.tv_vincode, "field 'tv_vincode'");
    view = finder.findRequiredView(source, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    target.tv_isParkingFree = finder.castView(view, R.id.tv_isParkingFree, "field 'tv_isParkingFree'");
    view = finder.findRequiredView(source, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    target.tv_operatorDiscount = finder.castView(view, R.id.tv_operatorDiscount, "field 'tv_operatorDiscount'");
    view = finder.findRequiredView(source, R.id.rl_home, "field 'rl_home'");
    target.rl_home = finder.castView(view, R.id.rl_home, "field 'rl_home'");
    view = finder.findRequiredView(source, R.id.ll_map, "field 'll_map'");
    target.ll_map = finder.castView(view, R.id.ll_map, "field 'll_map'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // ll_daohang and btn_location have no field in the target. These lookups exist only to attach
    // listeners, and they still fail if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.ll_daohang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_location, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only fields. The click listeners stay on the views themselves, and they hold a
   * reference to the target through their captured final variable.
   */
  @Override
  public void unbind(T target) {
    // Fields are nulled in the same order bind assigned them. ll_daohang and btn_location are
    // absent here because bind assigns no field for them.
    target.title = null;
    target.ll_titile_vive = null;
    target.tv_stationName = null;
    target.tv_distance = null;
    target.tv_directAvaliable_title = null;
    target.tv_directAvaliable = null;
    target.tv_alternatingAvaliable_title = null;
    target.tv_alternatingAvaliable = null;
    target.tv_totalPrice = null;
    target.tv_oldPrice = null;
    target.tv_totalPrice_fuhao = null;
    target.tv_position = null;
    target.tv_parkFee = null;
    target.iv_parkFee = null;
    target.iv_daohang = null;
    target.rl_bottom = null;
    target.ll_stars = null;
    target.tv_level = null;
    target.tv_demonstration = null;
    target.tv_vincode = null;
    target.tv_isParkingFree = null;
    target.tv_operatorDiscount = null;
    target.rl_home = null;
    target.ll_map = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
