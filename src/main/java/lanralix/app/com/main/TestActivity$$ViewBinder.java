/*
 * Binds the two annotated view fields of a TestActivity to its layout: bind finds each view by id
 * through the Finder and casts it into the target's field, and unbind sets both fields to null so
 * the activity stops holding the views.
 */
package lanralix.app.com.main;

import android.view.View;

import business.com.lib_base.view.TitleView;

import butterknife.ButterKnife;

import lanralix.app.com.R;
import lanralix.app.com.view.Tasktimer;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.task_timer_textview, "field 'mTasktimer'");
        target.mTasktimer = finder.castView(view, R.id.task_timer_textview, "field 'mTasktimer'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.mTasktimer = null;
    }
}
