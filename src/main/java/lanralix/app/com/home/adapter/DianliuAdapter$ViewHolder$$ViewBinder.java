/*
 * Wires a DianliuAdapter.ViewHolder to its row layout. bind looks up five TextViews by id in the
 * source view through the ButterKnife Finder and stores each one in the matching holder field, and
 * unbind sets those fields back to null.
 */
package lanralix.app.com.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class DianliuAdapter$ViewHolder$$ViewBinder<T extends DianliuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is absent from the row, and castView throws when the
        // view has the wrong type; the field name string labels that error.
        target.tv_shebei_no = finder.castView((View) finder.findRequiredView(source, R.id.tv_shebei_no, "field 'tv_shebei_no'"), R.id.tv_shebei_no, "field 'tv_shebei_no'");
        target.tv_dianliu = finder.castView((View) finder.findRequiredView(source, R.id.tv_dianliu, "field 'tv_dianliu'"), R.id.tv_dianliu, "field 'tv_dianliu'");
        target.tv_dot = finder.castView((View) finder.findRequiredView(source, R.id.tv_dot, "field 'tv_dot'"), R.id.tv_dot, "field 'tv_dot'");
        target.tv_status = finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
        target.tv_parkStatus = finder.castView((View) finder.findRequiredView(source, R.id.tv_parkStatus, "field 'tv_parkStatus'"), R.id.tv_parkStatus, "field 'tv_parkStatus'");

    }

    @Override
    public void unbind(T target) {
        target.tv_shebei_no = null;
        target.tv_dianliu = null;
        target.tv_dot = null;
        target.tv_status = null;
        target.tv_parkStatus = null;
    }
}
