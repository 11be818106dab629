/*
 * Drives the add, delete and update buttons of DbTestActivity under Robolectric and checks the
 * device ids its RecyclerView lists. Between taps the test waits on iCasaDBTest's transaction
 * queue.
 */
package com.velrifen.icasa.db.test;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.db.StorageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbTestActivityTest {

    /**
     * Each button queues its change and reloads the list at once, so the list may still show the
     * rows from before; a second tap of the same button (same rows again) shows the first one's.
     */
    private static void tapTwice(DbTestActivity activity, int id) {
        for (int i = 0; i < 2; i++) {
            activity.findViewById(id).performClick();
            // Draining after each click makes sure the first click's write has run before the
            // second click reloads the list.
            StorageTest.drain(iCasaDBTest.class);
        }
    }

    private static List<String> shownIds(DbTestActivity activity) {
        RecyclerView list = activity.findViewById(R.id.lst_db);
        // A forced measure and a layout 5000 px tall make the RecyclerView create a child for
        // every row, so getChildCount covers the whole list.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // getText() + "" turns the CharSequence into a String so the list compares equal to
            // the expected strings.
            ids.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_device_id)).getText() + "");
        }
        return ids;
    }

    @Test
    public void buttonsReplaceTheHousesDevicesKeepingTheStoredOrder() {
        DbTestActivity activity = Robolectric.buildActivity(DbTestActivity.class).setup().get();
        // Draining after setup lets any writes queued while the screen opened finish before the
        // first tap.
        StorageTest.drain(iCasaDBTest.class);

        // "Add" writes devices 15 down to 3 into house 0
        tapTwice(activity, R.id.btn_add);
        assertEquals(Arrays.asList("15", "14", "13", "12", "11", "10", "9", "8", "7", "6", "5", "4", "3"),
                shownIds(activity));

        // "Delete" keeps 6, 7, 8, in the order they were stored
        tapTwice(activity, R.id.btn_delete);
        assertEquals(Arrays.asList("8", "7", "6"), shownIds(activity));

        // "Update" writes 0..10: the stored ones first, the rest ascending
        tapTwice(activity, R.id.btn_update);
        // The stored 8, 7, 6 stay in front, and the other written ids follow in ascending order: 0
        // to 5, then 9 and 10.
        assertEquals(Arrays.asList("8", "7", "6", "0", "1", "2", "3", "4", "5", "9", "10"), shownIds(activity));
    }
}
