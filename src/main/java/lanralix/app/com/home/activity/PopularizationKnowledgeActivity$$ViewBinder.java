/*
 * Assigns the activity's five view fields from the inflated layout by resource id, and sets them
 * back to null on unbind. Each lookup is a required one, so a layout that lacks any of these ids
 * makes bind fail rather than leave a field null. The quoted string names the field in that
 * failure message.
 */
package lanralix.app.com.home.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class PopularizationKnowledgeActivity$$ViewBinder<T extends PopularizationKnowledgeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.title = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.ll_titile_vive = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        // The field name and the id differ here: mLoadLayout comes from R.id.refresh, and
        // mRecyclerView on the next line comes from R.id.swipe_target.
        target.mLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'"), R.id.refresh, "field 'mLoadLayout'");
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'"), R.id.swipe_target, "field 'mRecyclerView'");
        target.ll_empty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
    }

    @Override
    public void unbind(T target) {

        target.title =null;
        target.ll_titile_vive =null;
        target.mLoadLayout =null;
        target.mRecyclerView =null;
        target.ll_empty =null;
    }
}
