/*
 * Binds UseInfoContentFragment's chart and date views: bind finds each required id in source and
 * casts it into the fragment field, failing with the given text if the view is missing. unbind
 * sets both fields back to null. No click handlers are attached.
 */
package lanralix.app.com.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class UseInfoContentFragment$$ViewBinder<T extends lanralix.app.com.home.fragment.UseInfoContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
    target.lineChart = finder.castView(view, R.id.lineChart, "field 'lineChart'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
  }

  @Override
  public void unbind(T target) {
    target.lineChart = null;
    target.tv_date = null;
  }
}
