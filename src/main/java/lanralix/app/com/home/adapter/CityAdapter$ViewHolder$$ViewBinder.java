/*
 * Fills a CityAdapter.ViewHolder's view fields from an inflated row and clears them again.
 * ButterKnife.bind in the holder's constructor leads to bind, which looks up each id under source;
 * unbind drops all four references.
 */
package lanralix.app.com.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class CityAdapter$ViewHolder$$ViewBinder<T extends CityAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
    target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
    // line_1 and line_all are plain View fields, so the found view is assigned without a castView
    // step.
    view = finder.findRequiredView(source, R.id.line_1, "field 'line_1'");
    target.line_1 = view;
    view = finder.findRequiredView(source, R.id.line_all, "field 'line_all'");
    target.line_all = view;
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.ll_item = null;
    target.line_1 = null;
    target.line_all = null;
  }
}
