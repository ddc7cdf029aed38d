/*
 * Binds the charge-confirmation screen's views to the activity's package-visible fields, routes
 * taps on the confirm control to its onClick, and clears those fields on unbind. bind looks up
 * each id in the source, casts the view to the field's declared type and assigns it, so every
 * listed id must exist in the layout. unbind only resets the fields and leaves the click listener
 * on the view.
 */
package lanralix.app.com.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

public class ChargeAffirmActivity$$ViewBinder<T extends ChargeAffirmActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing, and castView
        // fails the same way if the view's class does not match the field, so layout and field
        // types must agree.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.ll_titile_vive = finder.castView(view, R.id.ll_titile_vive, "field 'll_titile_vive'");
        view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
        view = finder.findRequiredView(source, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
        target.tv_bianhao_value = finder.castView(view, R.id.tv_bianhao_value, "field 'tv_bianhao_value'");
        view = finder.findRequiredView(source, R.id.tv_status_value, "field 'tv_status_value'");
        target.tv_status_value = finder.castView(view, R.id.tv_status_value, "field 'tv_status_value'");
        view = finder.findRequiredView(source, R.id.tv_electricityFee, "field 'tv_electricityFee'");
        target.tv_electricityFee = finder.castView(view, R.id.tv_electricityFee, "field 'tv_electricityFee'");
        view = finder.findRequiredView(source, R.id.tv_serviceFee, "field 'tv_serviceFee'");
        target.tv_serviceFee = finder.castView(view, R.id.tv_serviceFee, "field 'tv_serviceFee'");
        view = finder.findRequiredView(source, R.id.tv_curFeeTimeSlot1, "field 'tv_curFeeTimeSlot1'");
        target.tv_curFeeTimeSlot1 = finder.castView(view, R.id.tv_curFeeTimeSlot1, "field 'tv_curFeeTimeSlot1'");
        view = finder.findRequiredView(source, R.id.tv_total, "field 'tv_total'");
        target.tv_total = finder.castView(view, R.id.tv_total, "field 'tv_total'");
        view = finder.findRequiredView(source, R.id.tv_curFeeTimeSlot2, "field 'tv_curFeeTimeSlot2'");
        target.tv_curFeeTimeSlot2 = finder.castView(view, R.id.tv_curFeeTimeSlot2, "field 'tv_curFeeTimeSlot2'");
        // cb_login has no matching field; it is looked up only to attach the click listener.
        view = finder.findRequiredView(source, R.id.cb_login, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeat taps before doClick forwards the tapped
        // view to the activity, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be released with the layout; the activity must not
        // touch them after unbind.
        target.title = null;
        target.ll_titile_vive = null;
        target.tv_stationName = null;
        target.tv_bianhao_value = null;
        target.tv_status_value = null;
        target.tv_electricityFee = null;
        target.tv_serviceFee = null;
        target.tv_curFeeTimeSlot1 = null;
        target.tv_total = null;
        target.tv_curFeeTimeSlot2 = null;
    }
}
