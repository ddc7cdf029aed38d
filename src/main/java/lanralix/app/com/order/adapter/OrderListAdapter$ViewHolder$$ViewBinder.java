/*
 * Fills and clears the seven view fields of an OrderListAdapter.ViewHolder. bind looks each view
 * up by its layout id in the given source through the Finder, casts it to the field's type and
 * stores it in the target. unbind sets the same fields back to null, so the holder's views can
 * only be used between a bind and the matching unbind.
 */
package lanralix.app.com.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import lanralix.app.com.R;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field is required, so a missing id makes findRequiredView fail instead of leaving
        // the field null; the quoted text names the field in that failure.
        target.tv_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
        target.tv_status = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status, "field 'tv_status'"), R.id.tv_status, "field 'tv_status'");
        target.tv_status_action = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_status_action, "field 'tv_status_action'"), R.id.tv_status_action, "field 'tv_status_action'");
        target.tv_sihfu_price = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sihfu_price, "field 'tv_sihfu_price'"), R.id.tv_sihfu_price, "field 'tv_sihfu_price'");
        target.tv_dianlian = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_dianlian, "field 'tv_dianlian'"), R.id.tv_dianlian, "field 'tv_dianlian'");
        target.tv_date = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'"), R.id.tv_date, "field 'tv_date'");
        target.ll_item = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_item, "field 'll_item'"), R.id.ll_item, "field 'll_item'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any code still reading these fields gets null, not a stale view.
        target.tv_name = null;
        target.tv_status = null;
        target.tv_status_action = null;
        target.tv_sihfu_price = null;
        target.tv_dianlian = null;
        target.tv_date = null;
        target.ll_item = null;
    }
}
