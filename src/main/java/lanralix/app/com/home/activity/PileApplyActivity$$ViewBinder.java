/*
 * Connects the apply form's layout to the eleven view fields of a PileApplyActivity: bind looks up
 * each view by resource id in the given source and stores it in the matching field, and unbind
 * sets every one of those fields back to null. The quoted field names only feed error messages.
 */
package lanralix.app.com.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class PileApplyActivity$$ViewBinder<T extends lanralix.app.com.home.activity.PileApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each view is fetched with findRequiredView, so a layout lacking any of these ids makes bind
    // throw instead of leaving a field null; castView then casts the view to the field's declared
    // type and fails with the same quoted name on a mismatch.
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
    target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.radioGroup, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.rb_person, "field 'mRbperson'");
    target.mRbperson = finder.castView(view, R.id.rb_person, "field 'mRbperson'");
    view = finder.findRequiredView(source, R.id.rb_qy, "field 'mRbqy'");
    target.mRbqy = finder.castView(view, R.id.rb_qy, "field 'mRbqy'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtphone'");
    target.mEtphone = finder.castView(view, R.id.et_phone, "field 'mEtphone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtaddress'");
    target.mEtaddress = finder.castView(view, R.id.et_address, "field 'mEtaddress'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtcontent'");
    target.mEtcontent = finder.castView(view, R.id.et_content, "field 'mEtcontent'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvsubmit'");
    target.mTvsubmit = finder.castView(view, R.id.tv_submit, "field 'mTvsubmit'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds the views after unbinding;
   * calling it before bind just writes nulls.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.ll_titile_vive = null;
    target.mRadioGroup = null;
    target.mRbperson = null;
    target.mRbqy = null;
    target.mEtName = null;
    target.mEtphone = null;
    target.mEtaddress = null;
    target.mEtcontent = null;
    target.mTvsubmit = null;
    target.mTvNumber = null;
  }
}
