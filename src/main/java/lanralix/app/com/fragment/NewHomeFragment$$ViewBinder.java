/*
 * Binds the sixteen view fields of the home fragment and attaches click listeners to six of the
 * text views. The listeners on tv_question, tv_knowledge, tv_private, tv_battery, tv_apply and
 * tv_feedback all forward to the target's single onClick, which branches on the view id. unbind
 * sets every field back to null.
 */
package lanralix.app.com.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import lanralix.app.com.R;

/**
 * T is bounded by NewHomeFragment so the binder can reach its package-private fields and its
 * onClick method.
 */
public class NewHomeFragment$$ViewBinder<T extends NewHomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused local for each view that needs both a field and a click listener, so each is
        // looked up only once.
        View view;
        target.ll_titile_vive = finder.castView(finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.tv_new = finder.castView(finder.findRequiredView(source, R.id.tv_new, "field 'tv_new'"), R.id.tv_new, "field 'tv_new'");
        // view_new and view_new1 are typed as plain View, so a cast is enough here and castView's
        // type check is not needed.
        target.view_new = (android.view.View) finder.findRequiredView(source, R.id.view_new, "field 'view_new'");
        target.view_new1 = (android.view.View) finder.findRequiredView(source, R.id.view_new1, "field 'view_new1'");
        target.tv_new1 = finder.castView(finder.findRequiredView(source, R.id.tv_new1, "field 'tv_new1'"), R.id.tv_new1, "field 'tv_new1'");
        // The field mRecyclerView is bound from the id R.id.recycle.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.recycle, "field 'mRecyclerView'"), R.id.recycle, "field 'mRecyclerView'");
        // The description names both the field and the method, so a missing id reports both in the
        // error findRequiredView raises.
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_question, "field 'tv_question' and method 'onClick'");
        target.tv_question = finder.castView(view, R.id.tv_question, "field 'tv_question'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the current one is
        // handled, so a quick double tap does not fire onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is declared final so this anonymous listener can capture it and call
                // onClick with the tapped view.
                target.onClick(v);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_knowledge, "field 'tv_knowledge' and method 'onClick'");
        target.tv_knowledge = finder.castView(view, R.id.tv_knowledge, "field 'tv_knowledge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_private, "field 'tv_private' and method 'onClick'");
        target.tv_private = finder.castView(view, R.id.tv_private, "field 'tv_private'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_battery, "field 'tv_battery' and method 'onClick'");
        target.tv_battery = finder.castView(view, R.id.tv_battery, "field 'tv_battery'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_apply, "field 'tv_apply' and method 'onClick'");
        target.tv_apply = finder.castView(view, R.id.tv_apply, "field 'tv_apply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'onClick'");
        target.tv_feedback = finder.castView(view, R.id.tv_feedback, "field 'tv_feedback'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four display-only fields have no listener and are filled later with the statistics
        // in homeShow.
        target.tv_car_type = finder.castView(finder.findRequiredView(source, R.id.tv_car_type, "field 'tv_car_type'"), R.id.tv_car_type, "field 'tv_car_type'");
        target.tv_car_number = finder.castView(finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'"), R.id.tv_car_number, "field 'tv_car_number'");
        target.tv_station_number = finder.castView(finder.findRequiredView(source, R.id.tv_station_number, "field 'tv_station_number'"), R.id.tv_station_number, "field 'tv_station_number'");
        target.tv_equipment_number = finder.castView(finder.findRequiredView(source, R.id.tv_equipment_number, "field 'tv_equipment_number'"), R.id.tv_equipment_number, "field 'tv_equipment_number'");
    }

    /**
     * Only the field references are cleared here; the click listeners set in bind stay on the
     * views themselves.
     */
    @Override
    public void unbind(T target) {
        target.ll_titile_vive = null;
        target.tv_new = null;
        target.view_new = null;
        target.view_new1 = null;
        target.tv_new1 = null;
        target.mRecyclerView = null;
        target.tv_question = null;
        target.tv_knowledge = null;
        target.tv_private = null;
        target.tv_battery = null;
        target.tv_apply = null;
        target.tv_feedback = null;
        target.tv_car_type = null;
        target.tv_car_number = null;
        target.tv_station_number = null;
        target.tv_equipment_number = null;
    }
}
