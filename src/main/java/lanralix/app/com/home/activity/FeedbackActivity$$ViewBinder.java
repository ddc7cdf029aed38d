/*
 * Connects the feedback screen's views to FeedbackActivity's fields and routes the save button's
 * clicks back to the activity. bind looks up each id on the given source through the Finder, casts
 * the view to the field's type and stores it on the target. unbind sets the same fields back to
 * null. Every lookup is required, so bind can only run once the layout that holds all these ids is
 * in place.
 */
package lanralix.app.com.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;
import lanralix.app.com.view.StarLayoutOld;

/**
 * Typed on T, a subtype of FeedbackActivity, so one binder serves the activity or any subclass
 * without casts at the call site.
 */
public class FeedbackActivity$$ViewBinder<T extends lanralix.app.com.home.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each binding passes the same id to findRequiredView and castView, along with a "field
        // '...'" description that the finder uses in its error when the view is missing or has
        // another type.
        target.title = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.ll_titile_vive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_stars_totalpoints = (StarLayoutOld) finder.castView((View) finder.findRequiredView(source, R.id.ll_stars_totalpoints, "field 'll_stars_totalpoints'"), R.id.ll_stars_totalpoints, "field 'll_stars_totalpoints'");
        target.ll_stars_price = (StarLayoutOld) finder.castView((View) finder.findRequiredView(source, R.id.ll_stars_price, "field 'll_stars_price'"), R.id.ll_stars_price, "field 'll_stars_price'");
        target.ll_stars_server = (StarLayoutOld) finder.castView((View) finder.findRequiredView(source, R.id.ll_stars_server, "field 'll_stars_server'"), R.id.ll_stars_server, "field 'll_stars_server'");
        target.ll_stars_env = (StarLayoutOld) finder.castView((View) finder.findRequiredView(source, R.id.ll_stars_env, "field 'll_stars_env'"), R.id.ll_stars_env, "field 'll_stars_env'");
        target.edt_feedback = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_feedback, "field 'edt_feedback'"), R.id.edt_feedback, "field 'edt_feedback'");
        target.tv_content_sum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content_sum, "field 'tv_content_sum'"), R.id.tv_content_sum, "field 'tv_content_sum'");
        target.tv_img_sum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_img_sum, "field 'tv_img_sum'"), R.id.tv_img_sum, "field 'tv_img_sum'");
        target.tv_stars_totalpoints = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stars_totalpoints, "field 'tv_stars_totalpoints'"), R.id.tv_stars_totalpoints, "field 'tv_stars_totalpoints'");
        target.tv_stars_server = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stars_server, "field 'tv_stars_server'"), R.id.tv_stars_server, "field 'tv_stars_server'");
        target.tv_stars_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stars_price, "field 'tv_stars_price'"), R.id.tv_stars_price, "field 'tv_stars_price'");
        target.tv_stars_env = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_stars_env, "field 'tv_stars_env'"), R.id.tv_stars_env, "field 'tv_stars_env'");
        target.ll_tag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'"), R.id.ll_tag, "field 'll_tag'");
        // The save button is held in a local so that one lookup both fills cbLogin and receives
        // the click listener.
        View view;
        // The description names the field and the method because a missing view here breaks both
        // bindings.
        view = (View) finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
        target.cbLogin = (CheckEditTextEmptyButton) finder.castView(view, R.id.cb_login, "field 'cbLogin'");
        // A debouncing listener is used so that a burst of quick taps on the save button does not
        // reach onClick several times in a row.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Passes the tapped view through, so the activity's onClick can switch on
                        // its id.
                        target.onClick(p0);
                    }
                });
        target.gv_signfor_bills = (GridView) finder.castView((View) finder.findRequiredView(source, R.id.gv_signfor_bills, "field 'gv_signfor_bills'"), R.id.gv_signfor_bills, "field 'gv_signfor_bills'");
    }

    @Override
    public void unbind(T target) {
        // unbind clears every field that bind set, in the same set; the click listener stays
        // attached to the view itself.
        target.title = null;
        target.ll_titile_vive = null;
        target.ll_stars_totalpoints = null;
        target.ll_stars_price = null;
        target.ll_stars_server = null;
        target.ll_stars_env = null;
        target.edt_feedback = null;
        target.tv_content_sum = null;
        target.tv_img_sum = null;
        target.tv_stars_totalpoints = null;
        target.tv_stars_server = null;
        target.tv_stars_price = null;
        target.tv_stars_env = null;
        target.ll_tag = null;
        target.cbLogin = null;
        target.gv_signfor_bills = null;
    }
}
