/*
 * Binds the activity-list fragment's five view fields from its layout through ButterKnife and sets
 * them back to null on unbind. The field names and ids differ in two places: mLoadLayout comes
 * from R.id.refresh and mRecyclerView from R.id.swipe_target.
 */
package lanralix.app.com.fragment;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class HuodongFragment$$ViewBinder<T extends HuodongFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error that includes the description string when the id is
        // missing from the layout, so a renamed id fails at bind time rather than later.
        target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.ll_titile_vive = finder.castView(finder.findRequiredView(source, R.id.ll_titile_vive, "field 'll_titile_vive'"), R.id.ll_titile_vive, "field 'll_titile_vive'");
        target.mLoadLayout = finder.castView(finder.findRequiredView(source, R.id.refresh, "field 'mLoadLayout'"), R.id.refresh, "field 'mLoadLayout'");
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'mRecyclerView'"), R.id.swipe_target, "field 'mRecyclerView'");
        target.ll_empty = finder.castView(finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field stops the fragment from holding on to the old view tree once its
        // view is gone.
        target.title = null;
        target.ll_titile_vive = null;
        target.mLoadLayout = null;
        target.mRecyclerView = null;
        target.ll_empty = null;
    }
}
