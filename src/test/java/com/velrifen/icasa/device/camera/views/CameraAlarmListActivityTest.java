/*
 * Drives the camera alarm list through paging and deletion under Robolectric. Thirty-five alarms
 * are seeded two hours apart, the first load must show 30, and a pull-up gesture at the end of the
 * list must bring in the other five. Then the top alarm is deleted through its confirm dialog, and
 * the cloud count and the list must both drop it.
 */
package com.velrifen.icasa.device.camera.views;

import static com.velrifen.icasa.device.DeviceSteps.idle;
import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static com.velrifen.icasa.device.camera.CameraSteps.alarmsOf;
import static com.velrifen.icasa.device.camera.CameraSteps.cloud;
import static com.velrifen.icasa.device.camera.CameraSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velrifen.icasa.R;
import com.velrifen.icasa.device.camera.infos.AlarmMessageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CameraAlarmListActivityTest {

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void alarmsArePagedByPullingUpAndOneIsDeleted() {
        // Rounds now down to a whole second, so the seeded times carry no milliseconds when
        // compared as "yyyy-MM-dd HH:mm:ss" strings.
        long now = System.currentTimeMillis() / 1000 * 1000;
        for (int i = 1; i <= 35; i++) {
            cloud.addAlarm("SN400", 0, now - i * 2 * 3600 * 1000L, 1);
        }
        CameraAlarmListActivity screen = alarmsOf("SN400", "RC400");
        PullToRefreshListView pull = screen.findViewById(R.id.lv_alarms);
        ListView list = pull.getRefreshableView();
        // The first page holds 30 of the 35 alarms; the remaining five only arrive through the
        // pull-up below.
        waitFor(() -> list.getAdapter().getCount() == 30);

        // scrolled to the end, pulled up
        list.setSelection(29);
        // idle() comes after the selection and before the gesture, so the list is at its last row
        // when the touch sequence starts.
        idle();
        long t = SystemClock.uptimeMillis();
        // DOWN at y=300, MOVE to y=100 and UP there make a 200-pixel upward drag within 100 ms,
        // which the pull-to-refresh view takes as a pull from the bottom.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // Both conditions are needed: refreshing must have ended and the count must have grown
        // past the first page.
        waitFor(() -> !pull.isRefreshing() && list.getAdapter().getCount() > 30);
        Set<String> dates = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            dates.add(((AlarmMessageInfo) list.getAdapter().getItem(i)).getLocalDate());
        }
        // The alarms are two hours apart, so 35 distinct dates means nothing was duplicated or
        // lost across the two pages.
        assertEquals(35, dates.size());
        // The oldest alarm was seeded at i = 35, so it is 35 × 2 = 70 hours before now and must be
        // the last item.
        String oldest = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now - 70 * 3600 * 1000L);
        assertEquals(oldest, ((AlarmMessageInfo) list.getAdapter().getItem(list.getAdapter().getCount() - 1)).getLocalDate());

        list.setSelection(0);
        idle();
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_time)).getText().toString();
        // first is captured from the top row before deleting, so the rows below can be checked for
        // its absence.
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_delete).performClick());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_button_right).performClick());
        // 35 seeded minus the one deleted leaves 34 in the cloud.
        waitFor(() -> cloud.alarmCount("SN400") == 34);
        // The list reloads after deletion, so the test waits until the item at position 0 no
        // longer carries the deleted date.
        waitFor(() -> !first.equals(((AlarmMessageInfo) list.getAdapter().getItem(0)).getLocalDate()));
        dates.clear();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            dates.add(((AlarmMessageInfo) list.getAdapter().getItem(i)).getLocalDate());
        }
        assertFalse(dates.contains(first));
    }
}
