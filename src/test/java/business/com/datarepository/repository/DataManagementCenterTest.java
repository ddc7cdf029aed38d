/*
 * Checks that a value stored through one DataManagementCenter is read back by a new instance on
 * the same activity, and that clearData on the sp store removes it.
 */
package business.com.datarepository.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.Robolectric;

import android.app.Activity;

import lanralix.app.com.AppTestBase;

public class DataManagementCenterTest extends AppTestBase {

    @Test
    public void readsBackWhatItStoredUntilCleared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new DataManagementCenter(activity).addData(DataType.sp, "sessionId", "s-123");

        DataManagementCenter other = new DataManagementCenter(activity);
        // A separate instance sees the value, so storage is not held per instance.
        assertEquals("s-123", other.getDataString(DataType.sp, "sessionId"));

        other.clearData(DataType.sp);
        // After clearing, the missing key reads back as null, not as an empty string.
        assertNull(new DataManagementCenter(activity).getDataString(DataType.sp, "sessionId"));
    }
}
