/*
 * Copies six views from the inflated layout into the matching fields of a CommonItemDialog,
 * looking each up by resource id, and clears those fields again on unbind. Each lookup goes
 * through findRequiredView, so an id missing from the source layout makes bind fail instead of
 * leaving a field null.
 */
package lanralix.app.com.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class CommonItemDialog$$ViewBinder<T extends lanralix.app.com.view.dialog.CommonItemDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only serves the error that is reported when the view cannot be found
    // or cast.
    view = finder.findRequiredView(source, R.id.ck_set_1, "field 'ck_set_1'");
    target.ck_set_1 = finder.castView(view, R.id.ck_set_1, "field 'ck_set_1'");
    view = finder.findRequiredView(source, R.id.ck_set_2, "field 'ck_set_2'");
    target.ck_set_2 = finder.castView(view, R.id.ck_set_2, "field 'ck_set_2'");
    view = finder.findRequiredView(source, R.id.ck_set_3, "field 'ck_set_3'");
    target.ck_set_3 = finder.castView(view, R.id.ck_set_3, "field 'ck_set_3'");
    view = finder.findRequiredView(source, R.id.ck_set_4, "field 'ck_set_4'");
    target.ck_set_4 = finder.castView(view, R.id.ck_set_4, "field 'ck_set_4'");
    view = finder.findRequiredView(source, R.id.ck_set_5, "field 'ck_set_5'");
    target.ck_set_5 = finder.castView(view, R.id.ck_set_5, "field 'ck_set_5'");
    view = finder.findRequiredView(source, R.id.et_mark, "field 'et_mark'");
    target.et_mark = finder.castView(view, R.id.et_mark, "field 'et_mark'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field, so after this the dialog no longer holds its checkboxes or the
    // remark field.
    target.ck_set_1 = null;
    target.ck_set_2 = null;
    target.ck_set_3 = null;
    target.ck_set_4 = null;
    target.ck_set_5 = null;
    target.et_mark = null;
  }
}
