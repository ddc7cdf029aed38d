/*
 * Robolectric test of the coupon screens: the coupon tabs, the stations where a coupon with a Use
 * button applies, and the rules list, all read from the server's seeded data. It walks from
 * CouponsActivity into CouponSitesActivity and then CouponsRulesActivity, building each one from
 * the intent the previous screen started.
 */
package lanralix.app.com.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import business.com.lib_base.view.TitleView;

import lanralix.app.com.R;
import lanralix.app.com.order.activity.CouponSitesActivity;
import lanralix.app.com.order.activity.CouponsActivity;
import lanralix.app.com.order.activity.CouponsRulesActivity;
import lanralix.app.com.order.fragment.CouponsCardFragment;

/** Job 9: my coupons in tabs, the stations a special coupon applies to, the rules. */
public class CouponsTest extends OrderTestBase {

    /**
     * Lays a swipe_target list out at 1600 px tall so every row of these short lists gets a view
     * holder.
     */
    private static RecyclerView list(View root) {
        return layout((RecyclerView) root.findViewById(R.id.swipe_target), 1600);
    }

    @Test
    public void couponsSitesAndRules() {
        login("13800000031", "pw123456");
        CouponsActivity a = Robolectric.buildActivity(CouponsActivity.class).setup().get();
        idle();
        RecyclerView usable = null;
        // The first CouponsCardFragment in the fragment manager's order is taken as the usable
        // tab; the null check skips later tabs.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof CouponsCardFragment && usable == null) {
                usable = list(f.getView());
            }
        }
        assertEquals(3, usable.getAdapter().getItemCount());
        // Only the third coupon shows tv_use, which opens a site list of two stations; the second
        // station carries stationId S2001.
        View use = usable.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_use);
        assertEquals(View.VISIBLE, use.getVisibility());
        click(use);
        CouponSitesActivity sites = Robolectric.buildActivity(CouponSitesActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView siteList = list(sites.getWindow().getDecorView());
        assertEquals(2, siteList.getAdapter().getItemCount());
        click(siteList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item));
        assertEquals("S2001", shadowOf(sites).getNextStartedActivity().getStringExtra("stationId"));
        // The title bar's right-hand view opens the rules screen, whose list holds three entries.
        click(((TitleView) a.findViewById(R.id.title)).getRightTitleView());
        CouponsRulesActivity rules = Robolectric.buildActivity(CouponsRulesActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(3, list(rules.getWindow().getDecorView()).getAdapter().getItemCount());
    }
}
