/*
 * Wires a PileQueryAdapter.ViewHolder to its row. bind finds the six TextViews by id in the source
 * view through the ButterKnife Finder and stores each in its field. unbind sets all six back to
 * null so the holder drops the views.
 */
package lanralix.app.com.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class PileQueryAdapter$ViewHolder$$ViewBinder<T extends PileQueryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The tvZhuti field is filled from the tv_zhuti id. The name string passed along only
        // labels the error thrown if the view is missing or is not a TextView.
        target.tvZhuti = finder.castView((View) finder.findRequiredView(source, R.id.tv_zhuti, "field 'tvZhuti'"), R.id.tv_zhuti, "field 'tvZhuti'");
        target.tv_status = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
        target.tv_name = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_phone = finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'");
        target.tv_address = finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'"), R.id.tv_address, "field 'tv_address'");
        target.tv_beizhu = finder.castView((View) finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'"), R.id.tv_beizhu, "field 'tv_beizhu'");

    }

    @Override
    public void unbind(T target) {
        target.tvZhuti = null;
        target.tv_status = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_address = null;
        target.tv_beizhu = null;
    }
}
