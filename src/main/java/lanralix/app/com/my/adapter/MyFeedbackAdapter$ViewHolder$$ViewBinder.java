/*
 * Connects a MyFeedbackAdapter row holder to its layout. bind finds ten required views by id in
 * the source and casts each to its field's type. These cover the station block, text, date, reply
 * block, image grid, tag area and flow layout. unbind nulls the same ten fields so the holder
 * drops its references to the row's views.
 */
package lanralix.app.com.my.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cy.cyflowlayoutlibrary.FlowLayout;

import lanralix.app.com.R;
import lanralix.app.com.view.MyRecyclerView;

public class MyFeedbackAdapter$ViewHolder$$ViewBinder<T extends MyFeedbackAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair first finds the view by id and fails if it is missing. It then casts it to the
        // declared field type, with the quoted field name used in any error.
        view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
        view = finder.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback'");
        target.ll_feedback = finder.castView(view, R.id.ll_feedback, "field 'll_feedback'");
        view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback'");
        target.tv_feedback = finder.castView(view, R.id.tv_feedback, "field 'tv_feedback'");
        view = finder.findRequiredView(source, R.id.rv_child, "field 'rv_child'");
        target.rv_child = finder.castView(view, R.id.rv_child, "field 'rv_child'");
        view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
        target.ll_tag = finder.castView(view, R.id.ll_tag, "field 'll_tag'");
        // The flowLayout field is bound from the fl_service id, not from an id named after the
        // field. Renaming either one means updating this pair.
        view = finder.findRequiredView(source, R.id.fl_service, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.fl_service, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.ll_stationName, "field 'll_stationName'");
        target.ll_stationName = finder.castView(view, R.id.ll_stationName, "field 'll_stationName'");
    }

    /**
     * Clears exactly the ten fields set in bind.
     */
    @Override
    public void unbind(T target) {
        target.tv_stationName = null;
        target.tv_content = null;
        target.tv_date = null;
        target.ll_item = null;
        target.ll_feedback = null;
        target.tv_feedback = null;
        target.rv_child = null;
        target.ll_tag = null;
        target.flowLayout = null;
        target.ll_stationName = null;
    }
}
