/*
 * Runs the camera alarm screens under Robolectric and checks that opening one alarm from the list
 * shows its pictures in a pager. The test seeds one alarm, opens the list, taps the single row and
 * follows the started activity to the info screen.
 */
package com.velrifen.icasa.device.camera.views;

import static com.velrifen.icasa.device.DeviceSteps.waitFor;
import static com.velrifen.icasa.device.camera.CameraSteps.alarmsOf;
import static com.velrifen.icasa.device.camera.CameraSteps.cloud;
import static com.velrifen.icasa.device.camera.CameraSteps.next;
import static com.velrifen.icasa.device.camera.CameraSteps.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velrifen.icasa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraAlarmInfoActivityTest {

    @Before
    public void setUp() {
        signedIn();
    }

    @Test
    public void alarmPicturesOpenDecrypted() {
        // The last argument, 2, is the number the pager count below must equal; the alarm is dated
        // one minute back.
        cloud.addAlarm("SN500", 0, System.currentTimeMillis() - 60000, 2);
        CameraAlarmListActivity alarms = alarmsOf("SN500", "RC500");
        ListView list = ((PullToRefreshListView) alarms.findViewById(R.id.lv_alarms)).getRefreshableView();
        // The row only exists after the list has loaded from cloud, so the click must wait for
        // exactly one child.
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(list.getChildAt(0).performClick());

        CameraAlarmInfoActivity screen = next(alarms, CameraAlarmInfoActivity.class);
        ViewPager pager = screen.findViewById(R.id.vp_data);
        waitFor(() -> pager.getAdapter() != null);
        // The adapter is set asynchronously, which is why its count is read only after it stops
        // being null.
        assertEquals(2, pager.getAdapter().getCount());
        ImageView picture = (ImageView) pager.getChildAt(0);
        // The first page must already hold a drawable, and its intrinsic width must be 64.
        assertEquals(64, picture.getDrawable().getIntrinsicWidth());
    }
}
