/*
 * Wires a NewHomeAdapter.ViewHolder to its row. bind finds the image view and the two text views
 * by id through the ButterKnife Finder, and it fails if one is missing or of another type. unbind
 * sets the three fields to null so the holder drops the views.
 */
package lanralix.app.com.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class NewHomeAdapter$ViewHolder$$ViewBinder<T extends NewHomeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.ivNews = finder.castView((View) finder.findRequiredView(source, R.id.ivNews, "field 'ivNews'"), R.id.ivNews, "field 'ivNews'");
        target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'"), R.id.tvTitle, "field 'tvTitle'");
        target.tvDesc = finder.castView((View) finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'"), R.id.tvDesc, "field 'tvDesc'");

    }

    @Override
    public void unbind(T target) {
        target.ivNews = null;
        target.tvTitle = null;
        target.tvDesc = null;
    }
}
