/*
 * Connects MainActivity's layout to its fields. bind looks up each required view by resource id,
 * casts it to the field's declared type and stores it on the target. For the five tab containers
 * it also attaches a click listener that forwards to the target's onClick. unbind sets the same
 * seventeen fields back to null. Every lookup searches source, so the layout must already be set
 * when bind runs.
 */
package lanralix.app.com.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

/**
 * The type bound lets subclasses of MainActivity reuse this binder. Because the fields are written
 * directly from this class, they must not be private in MainActivity.
 */
public class MainActivity$$ViewBinder<T extends lanralix.app.com.main.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. castView's result goes to the field, while view keeps
    // the plain View so the click listener can be attached to it.
    View view;
    // findRequiredView fails with an error quoting the description string when the id is not in
    // the inflated layout, so each id here must exist in activity_main. The description names both
    // the field and onClick so that error points at everything that depends on the view.
    view = finder.findRequiredView(source, R.id.tab_home, "field 'tab_home' and method 'onClick'");
    target.tab_home = finder.castView(view, R.id.tab_home, "field 'tab_home'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed through so MainActivity.onClick can branch on its id; all
          // five tab containers share that one handler.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_home_icon, "field 'tabHomeIcon'");
    target.tabHomeIcon = finder.castView(view, R.id.tab_home_icon, "field 'tabHomeIcon'");
    view = finder.findRequiredView(source, R.id.tab_home_text, "field 'tabHomeText'");
    target.tabHomeText = finder.castView(view, R.id.tab_home_text, "field 'tabHomeText'");
    view = finder.findRequiredView(source, R.id.tab_calendar, "field 'tab_calendar' and method 'onClick'");
    target.tab_calendar = finder.castView(view, R.id.tab_calendar, "field 'tab_calendar'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_calendar_icon, "field 'tabCalendarIcon'");
    target.tabCalendarIcon = finder.castView(view, R.id.tab_calendar_icon, "field 'tabCalendarIcon'");
    view = finder.findRequiredView(source, R.id.tab_calendar_text, "field 'tabCalendarText'");
    target.tabCalendarText = finder.castView(view, R.id.tab_calendar_text, "field 'tabCalendarText'");
    view = finder.findRequiredView(source, R.id.tab_shoppingcart, "field 'tab_shoppingcart' and method 'onClick'");
    target.tab_shoppingcart = finder.castView(view, R.id.tab_shoppingcart, "field 'tab_shoppingcart'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_shoppingcart_icon, "field 'tab_shoppingcart_icon'");
    target.tab_shoppingcart_icon = finder.castView(view, R.id.tab_shoppingcart_icon, "field 'tab_shoppingcart_icon'");
    view = finder.findRequiredView(source, R.id.tab_shoppingcart_text, "field 'tab_shoppingcart_text'");
    target.tab_shoppingcart_text = finder.castView(view, R.id.tab_shoppingcart_text, "field 'tab_shoppingcart_text'");
    view = finder.findRequiredView(source, R.id.tab_bbs, "field 'tab_bbs' and method 'onClick'");
    target.tab_bbs = finder.castView(view, R.id.tab_bbs, "field 'tab_bbs'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_bbs_icon, "field 'tab_bbs_icon'");
    target.tab_bbs_icon = finder.castView(view, R.id.tab_bbs_icon, "field 'tab_bbs_icon'");
    view = finder.findRequiredView(source, R.id.tab_bbs_text, "field 'tab_bbs_text'");
    target.tab_bbs_text = finder.castView(view, R.id.tab_bbs_text, "field 'tab_bbs_text'");
    view = finder.findRequiredView(source, R.id.tab_my, "field 'tab_my' and method 'onClick'");
    target.tab_my = finder.castView(view, R.id.tab_my, "field 'tab_my'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab_my_icon, "field 'tabMyIcon'");
    target.tabMyIcon = finder.castView(view, R.id.tab_my_icon, "field 'tabMyIcon'");
    view = finder.findRequiredView(source, R.id.tab_my_text, "field 'tabMyText'");
    target.tabMyText = finder.castView(view, R.id.tab_my_text, "field 'tabMyText'");
    // The badge anchors are stored as plain View with no cast, so any widget type with these ids
    // is accepted.
    view = finder.findRequiredView(source, R.id.badgeview_target, "field 'badgeview_target'");
    target.badgeview_target = view;
    view = finder.findRequiredView(source, R.id.badgeview_target_journeyorder, "field 'badgeview_target_journeyorder'");
    target.badgeview_target_journeyorder = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling the references lets the views be garbage collected once the activity is done with
    // them; the click listeners set in bind are left on the views.
    target.tab_home = null;
    target.tabHomeIcon = null;
    target.tabHomeText = null;
    target.tab_calendar = null;
    target.tabCalendarIcon = null;
    target.tabCalendarText = null;
    target.tab_shoppingcart = null;
    target.tab_shoppingcart_icon = null;
    target.tab_shoppingcart_text = null;
    target.tab_bbs = null;
    target.tab_bbs_icon = null;
    target.tab_bbs_text = null;
    target.tab_my = null;
    target.tabMyIcon = null;
    target.tabMyText = null;
    target.badgeview_target = null;
    target.badgeview_target_journeyorder = null;
  }
}
