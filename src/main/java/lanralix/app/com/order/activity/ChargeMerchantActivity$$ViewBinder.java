/*
 * Binds the operator-selection screen's views to the activity's fields and wires the submit
 * button's taps to its onClick; unbind clears the same six fields.
 */
package lanralix.app.com.order.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class ChargeMerchantActivity$$ViewBinder<T extends ChargeMerchantActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        // The list view lives under the swipe_target id but is stored in mRecyclerView, so the
        // layout id and the field name differ.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.swipe_target, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
        target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
        view = finder.findRequiredView(source, R.id.edt_keyword, "field 'edt_keyword'");
        target.edt_keyword = finder.castView(view, R.id.edt_keyword, "field 'edt_keyword'");
        // cb_btn is both a bound field and the click source, so one lookup serves both, and a
        // missing id fails with a message naming both uses.
        view = finder.findRequiredView(source, R.id.cb_btn, "field 'cb_btn' and method 'onClick'");
        target.cb_btn = finder.castView(view, R.id.cb_btn, "field 'cb_btn'");
        // Repeated taps are debounced here, and onClick also applies its own fast-double-click
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.ll_titile_vive = null;
        // unbind leaves the listener attached and drops only the field references.
        target.mRecyclerView = null;
        target.ll_empty = null;
        target.edt_keyword = null;
        target.cb_btn = null;
    }
}
