/*
 * Exercises the local recordings screen reached from an NVR's channel list. Event recordings are
 * seeded today and up to 23 hours ago, plus one non-event recording and two on a day three days
 * back. The day list must group only the recent event recordings by calendar day. Picking the
 * older day in the date picker must list its two recordings, and tapping one must start playback
 * with one record request.
 */
package com.velrifen.icasa.device.camera.views;

import static com.velrifen.icasa.device.DeviceSteps.open;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static com.velrifen.icasa.device.camera.CameraSteps.camera;
import static com.velrifen.icasa.device.camera.CameraSteps.cloud;
import static com.velrifen.icasa.device.camera.CameraSteps.next;
import static com.velrifen.icasa.device.camera.CameraSteps.playing;
import static com.velrifen.icasa.device.camera.CameraSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velrifen.icasa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LocalVideoActivityTest {
    /**
     * HOUR is derived from MINUTE, so both are in milliseconds.
     */
    private static final long MINUTE = 60 * 1000, HOUR = 60 * MINUTE;

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void eventRecordingsAreGroupedByDayThenAChosenDayIsListedAndPlayed() {
        long now = System.currentTimeMillis();
        // The three event starts lie 10 minutes, 2 hours and 23 hours back, which can fall on one
        // or two calendar days depending on when the test runs.
        long[] recent = {now - 10 * MINUTE, now - 2 * HOUR, now - 23 * HOUR};
        for (long start : recent) {
            cloud.addRecord("SN300", 0, start, start + MINUTE, true);
        }
        // This recording is seeded with the flag false; the total of 3 asserted below counts only
        // the three recent ones.
        cloud.addRecord("SN300", 0, now - 3 * HOUR, now - 3 * HOUR + MINUTE, false);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        day.set(Calendar.HOUR_OF_DAY, 10);
        day.set(Calendar.MINUTE, 0);
        // Two recordings on the day three days back, at 10:00 and 11:00, are what the date picker
        // search must find.
        cloud.addRecord("SN300", 0, day.getTimeInMillis(), day.getTimeInMillis() + MINUTE, true);
        cloud.addRecord("SN300", 0, day.getTimeInMillis() + HOUR, day.getTimeInMillis() + HOUR + MINUTE, true);

        // the NVR's channel list, then the recordings of its first channel
        MediaPlayActivity nvr = open(camera("SN300", "RC300", 2, 1024));
        // The channel list view may not exist yet when the screen opens, so the null check guards
        // the cast; two rows match the 2 passed to camera().
        waitFor(() -> nvr.findViewById(R.id.lv_camera) != null
                && ((ListView) nvr.findViewById(R.id.lv_camera)).getChildCount() == 2);
        assertTrue(((ListView) nvr.findViewById(R.id.lv_camera)).getChildAt(0).findViewById(R.id.btn_local_video).performClick());
        LocalVideoActivity screen = next(nvr, LocalVideoActivity.class);

        ListView days = screen.findViewById(R.id.lv_records);
        waitFor(() -> days.getAdapter() != null);
        Set<Integer> recentDays = new HashSet<>();
        for (long start : recent) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(start);
            recentDays.add(c.get(Calendar.DAY_OF_YEAR));
        }
        // The number of day rows must equal the number of distinct days the recent recordings fall
        // on, so it is 1 or 2 and not fixed.
        assertEquals(recentDays.size(), days.getAdapter().getCount());
        int shown = 0;
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            View row = days.getAdapter().getView(i, null, days);
            shown += ((PullToRefreshGridView) row.findViewById(R.id.gv_records)).getRefreshableView().getAdapter().getCount();
        }
        // Each day row holds its own grid; summing their counts gives 3, the three recent
        // recordings, with the older day and the flag-false recording left out.
        assertEquals(3, shown);
        Calendar newest = Calendar.getInstance();
        newest.setTimeInMillis(recent[0]);
        // The first row is the newest day: "Today" when the recording from 10 minutes ago is on
        // today's date, otherwise "Yesterday", as happens just after midnight.
        assertEquals(newest.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR) ? "Today" : "Yesterday",
                textOf(days.getAdapter().getView(0, null, days), R.id.tv_day_alias));

        assertTrue(screen.findViewById(R.id.ll_search_bottom).performClick());
        // The picker is shown as a fragment, so its view is only reachable after the fragment
        // manager has it under the tag "TimePickerFragment".
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("TimePickerFragment") != null);
        View picker = ((TimePickerFragment) screen.getSupportFragmentManager().findFragmentByTag("TimePickerFragment")).getView();
        ((DatePicker) picker.findViewById(R.id.dp_day)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
                day.get(Calendar.DAY_OF_MONTH));
        assertTrue(picker.findViewById(R.id.tv_ok).performClick());

        GridView grid = ((PullToRefreshGridView) screen.findViewById(R.id.cl_records).findViewById(R.id.gv_records)).getRefreshableView();
        // The search result grid is a separate view, cl_records, and must hold exactly the two
        // recordings of the chosen day.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_records).getVisibility());
        // The header shows only the day of month, compared as a plain number string.
        assertEquals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), textOf(screen.findViewById(R.id.cl_records), R.id.tv_day));
        grid.performItemClick(null, 0, 0);

        MediaPlayActivity playback = next(screen, MediaPlayActivity.class);
        playing(playback);
        // Exactly one request to "record" proves that the tap started a single playback.
        assertEquals(1, cloud.received("record").size());
    }

    private static String textOf(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
