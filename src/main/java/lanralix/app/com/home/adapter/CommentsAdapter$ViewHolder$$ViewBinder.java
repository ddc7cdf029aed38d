/*
 * Wires the seven views of a CommentsAdapter row into its ViewHolder. bind runs when the holder's
 * constructor calls ButterKnife.bind. Each findRequiredView searches source for an id and fails if
 * the layout lacks it, and castView converts the result to the field's declared type. unbind sets
 * every field back to null so the holder stops referencing the row's views.
 */
package lanralix.app.com.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class CommentsAdapter$ViewHolder$$ViewBinder<T extends CommentsAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait'");
    target.iv_portrait = finder.castView(view, R.id.iv_portrait, "field 'iv_portrait'");
    view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
    target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    // rv_child is cast to MyRecyclerView, the type of the holder field, so the layout must provide
    // that view type under this id.
    view = finder.findRequiredView(source, R.id.rv_child, "field 'rv_child'");
    target.rv_child = finder.castView(view, R.id.rv_child, "field 'rv_child'");
  }

  @Override public void unbind(T target) {
    target.tv_nickname = null;
    target.iv_portrait = null;
    target.ll_stars = null;
    target.tv_content = null;
    target.tv_date = null;
    target.ll_item = null;
    target.rv_child = null;
  }
}
