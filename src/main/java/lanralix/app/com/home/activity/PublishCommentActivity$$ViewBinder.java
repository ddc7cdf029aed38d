/*
 * Connects each view field of PublishCommentActivity to its layout view by resource id, and
 * detaches the fields again. bind looks up every id through the Finder as a required view, casts
 * it to the field's declared type and stores it on the target. Only the cb_login view also gets a
 * click listener, which forwards to the activity's onClick. unbind sets back to null every field
 * that bind filled, so both methods must list the same fields, and a field added to one needs a
 * matching line in the other.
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
 * Fields are accessed on T, so the same binder fills a PublishCommentActivity or any subclass of
 * it.
 */
public class PublishCommentActivity$$ViewBinder<T extends PublishCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails on an id that is not in the
    // layout instead of returning null, and the description string names the field in that
    // failure.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.ll_stars_totalpoints, "field 'll_stars_totalpoints'");
    target.ll_stars_totalpoints = finder.castView(view, R.id.ll_stars_totalpoints, "field 'll_stars_totalpoints'");
    view = finder.findRequiredView(source, R.id.ll_stars_price, "field 'll_stars_price'");
    target.ll_stars_price = finder.castView(view, R.id.ll_stars_price, "field 'll_stars_price'");
    view = finder.findRequiredView(source, R.id.ll_stars_server, "field 'll_stars_server'");
    target.ll_stars_server = finder.castView(view, R.id.ll_stars_server, "field 'll_stars_server'");
    view = finder.findRequiredView(source, R.id.ll_stars_env, "field 'll_stars_env'");
    target.ll_stars_env = finder.castView(view, R.id.ll_stars_env, "field 'll_stars_env'");
    view = finder.findRequiredView(source, R.id.edt_feedback, "field 'edt_feedback'");
    target.edt_feedback = finder.castView(view, R.id.edt_feedback, "field 'edt_feedback'");
    view = finder.findRequiredView(source, R.id.tv_content_sum, "field 'tv_content_sum'");
    target.tv_content_sum = finder.castView(view, R.id.tv_content_sum, "field 'tv_content_sum'");
    view = finder.findRequiredView(source, R.id.tv_img_sum, "field 'tv_img_sum'");
    target.tv_img_sum = finder.castView(view, R.id.tv_img_sum, "field 'tv_img_sum'");
    view = finder.findRequiredView(source, R.id.tv_stars_totalpoints, "field 'tv_stars_totalpoints'");
    target.tv_stars_totalpoints = finder.castView(view, R.id.tv_stars_totalpoints, "field 'tv_stars_totalpoints'");
    view = finder.findRequiredView(source, R.id.tv_stars_server, "field 'tv_stars_server'");
    target.tv_stars_server = finder.castView(view, R.id.tv_stars_server, "field 'tv_stars_server'");
    view = finder.findRequiredView(source, R.id.tv_stars_price, "field 'tv_stars_price'");
    target.tv_stars_price = finder.castView(view, R.id.tv_stars_price, "field 'tv_stars_price'");
    view = finder.findRequiredView(source, R.id.tv_stars_env, "field 'tv_stars_env'");
    target.tv_stars_env = finder.castView(view, R.id.tv_stars_env, "field 'tv_stars_env'");
    view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
    target.ll_tag = finder.castView(view, R.id.ll_tag, "field 'll_tag'");
    // The description names both the field and the click method, because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.cb_login, "field 'cbLogin' and method 'onClick'");
    target.cbLogin = finder.castView(view, R.id.cb_login, "field 'cbLogin'");
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap on the submit button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gv_signfor_bills, "field 'gv_signfor_bills'");
    target.gv_signfor_bills = finder.castView(view, R.id.gv_signfor_bills, "field 'gv_signfor_bills'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the view tree be released with the activity. Any field read
    // after unbind is null.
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
