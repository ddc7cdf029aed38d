/*
 * Exercises the place search and the station list it leads to. A keyword typed into
 * SearchSiteByMapActivity yields one place row, and a click on that row starts SearchSiteActivity
 * with the place's coordinates. That activity lists stations in the asserted order, with a
 * distance string on the first row. Because the search result crosses threads, the test resets the
 * RxAndroid main scheduler so it posts to the real main looper. mainSchedulerBack resets it again
 * after each test so later tests do not inherit the setting.
 */
package lanralix.app.com.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lanralix.app.com.AppTestBase;
import lanralix.app.com.R;
import lanralix.app.com.home.activity.SearchSiteActivity;
import lanralix.app.com.home.activity.SearchSiteByMapActivity;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.schedulers.AndroidSchedulers;

/** Searching a place (SearchSiteByMapActivity), then the stations nearest to it (SearchSiteActivity). */
@Config(qualifiers = "h1400dp")
public class SearchSiteTest extends AppTestBase {

    @After
    public void mainSchedulerBack() {
        AndroidSchedulers.reset();
    }

    /**
     * Reads the text of one view in the row at a position. The row must already be laid out, or
     * findViewHolderForAdapterPosition returns null and the chained call throws.
     */
    private static String name(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void placeSearchListsStationsNearestToIt() throws Exception {
        // the search hands results over between threads: replies go through the real main looper here
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SearchSiteByMapActivity.class);
        i.putExtra("latitude", "31.2286");
        i.putExtra("longitude", "121.4750");
        SearchSiteByMapActivity search = Robolectric.buildActivity(SearchSiteByMapActivity.class, i).setup().get();
        RecyclerView places = search.findViewById(R.id.swipe_target);
        ((EditText) search.findViewById(R.id.edt_keyword)).setText("徐家汇商城");
        // Typing alone starts the search, and the loop polls until exactly one place row is in the
        // adapter.
        waitFor(() -> places.getAdapter().getItemCount() == 1);
        idleFor(100);
        assertEquals("徐汇区徐家汇漕溪北路", name(places, 0, R.id.tv_address));
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent near = shadowOf(search).getNextStartedActivity();
        assertEquals("31.1945", near.getStringExtra("destinationLat"));

        // The started intent is replayed into a real activity so the station list uses the
        // destination coordinates of the chosen place.
        SearchSiteActivity sites = Robolectric.buildActivity(SearchSiteActivity.class, near).setup().get();
        idleFor(100);
        RecyclerView list = sites.findViewById(R.id.swipe_target);
        List<String> names = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            names.add(name(list, p, R.id.tv_stationName));
        }
        assertEquals(List.of("徐家汇充电站", "人民广场充电站", "陆家嘴充电站"), names);
        assertEquals("73m", name(list, 0, R.id.tv_distance));
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and calling idle() each round, so it gives up after
     * about five seconds. The final assertion fails if the condition is still false at that point.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int n = 0; n < 500 && !done.getAsBoolean(); n++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
