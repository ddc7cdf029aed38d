/*
 * Connects a MyCommentsAdapter row holder to its layout. bind finds eight required views by id in
 * the source and casts each to the type of its holder field. unbind then nulls the same eight
 * fields so the holder drops every view reference.
 */
package lanralix.app.com.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;
import lanralix.app.com.view.MyRecyclerView;
import lanralix.app.com.view.StarLayout;

public class MyCommentsAdapter$ViewHolder$$ViewBinder<T extends MyCommentsAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair first finds the view by id and fails if it is missing. It then casts it to the
        // field's declared type, and the quoted text names the field in any error.
        view = finder.findRequiredView(source, R.id.tv_stationName, "field 'tv_stationName'");
        target.tv_stationName = finder.castView(view, R.id.tv_stationName, "field 'tv_stationName'");
        view = finder.findRequiredView(source, R.id.iv_portrait, "field 'iv_portrait'");
        target.iv_portrait = finder.castView(view, R.id.iv_portrait, "field 'iv_portrait'");
        view = finder.findRequiredView(source, R.id.ll_stars, "field 'll_stars'");
        target.ll_stars = finder.castView(view, R.id.ll_stars, "field 'll_stars'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
        target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'll_item'");
        target.ll_item = finder.castView(view, R.id.ll_item, "field 'll_item'");
        // rv_child is cast to MyRecyclerView, so the layout id must point at that view type or the
        // cast fails.
        view = finder.findRequiredView(source, R.id.rv_child, "field 'rv_child'");
        target.rv_child = finder.castView(view, R.id.rv_child, "field 'rv_child'");
        view = finder.findRequiredView(source, R.id.ll_stationName, "field 'll_stationName'");
        target.ll_stationName = finder.castView(view, R.id.ll_stationName, "field 'll_stationName'");
    }

    /**
     * Clears exactly the fields bound above, in the same order.
     */
    @Override
    public void unbind(T target) {
        target.tv_stationName = null;
        target.iv_portrait = null;
        target.ll_stars = null;
        target.tv_content = null;
        target.tv_date = null;
        target.ll_item = null;
        target.rv_child = null;
        target.ll_stationName = null;
    }
}
