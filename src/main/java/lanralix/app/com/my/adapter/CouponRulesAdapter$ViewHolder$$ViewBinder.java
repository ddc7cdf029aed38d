/*
 * Sets the question and answer text views of a coupon-rules row holder from their resource ids,
 * each looked up as a required view and cast to its field type; unbind nulls both fields again.
 */
package lanralix.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class CouponRulesAdapter$ViewHolder$$ViewBinder<T extends CouponRulesAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_question = finder.castView((View) finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'"), R.id.tv_question, "field 'tv_question'");
    target.tv_answer = finder.castView((View) finder.findRequiredView(source, R.id.tv_answer, "field 'tv_answer'"), R.id.tv_answer, "field 'tv_answer'");
  }

  @Override public void unbind(T target) {
    target.tv_question = null;
    target.tv_answer = null;
  }
}
