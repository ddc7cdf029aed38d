/*
 * Connects a MoneyAdapter row holder to its layout. bind looks up the name text and the ripple
 * container by id in the source, fails if either is absent, and casts each into its holder field.
 * unbind sets both fields back to null.
 */
package lanralix.app.com.my.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

import yicheng.android.ui.materialdesignlibrary.views.LayoutRipple;

public class MoneyAdapter$ViewHolder$$ViewBinder<T extends MoneyAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.rl_item = null;
  }
}
