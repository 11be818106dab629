/*
 * Tests the message tab of the main screen against the HomeApi and InfoApi servers: alarm paging,
 * quoted room names, family invitations, the filter screen and the unread mark. HomeSteps signs in
 * a user and opens MainActivity, and setUp gives that user one house. Each test fills the servers
 * first, then opens the tab and waits, through waitFor, for rows to load, because lists fill from
 * server replies after the fragment shows. The helpers find the fragment, unwrap its
 * pull-to-refresh lists and drive a pull-up by hand.
 */
package com.velrifen.icasa.info.views;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static com.velrifen.icasa.home.HomeSteps.tapRow;
import static com.velrifen.icasa.home.HomeSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.home.HomeSteps;
import com.velrifen.icasa.home.family.constants.FamilyListManager;
import com.velrifen.icasa.push.MyReceiver;
import com.velrifen.stub.cloud.HomeApi;
import com.velrifen.stub.cloud.InfoApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfoCenterFragmentTest {
    private HomeSteps steps;
    private String house;

    @Before
    public void setUp() {
        steps = new HomeSteps("13800000001");
        house = HomeApi.addHouse(steps.user.id, "Sunny Home");
    }

    @After
    public void tearDown() {
        steps.finish();
    }

    /** The message tab of the main screen. */
    private InfoCenterFragment openMessages(MainActivity main) {
        // The third tab is the message tab; the fragment and its view may appear only after the
        // tab switch runs, so the test waits for both.
        RadioGroup tabs = main.findViewById(R.id.rgTab);
        tabs.getChildAt(2).performClick();
        waitFor(() -> fragment(main) != null && fragment(main).getView() != null);
        return fragment(main);
    }

    private static InfoCenterFragment fragment(MainActivity main) {
        // Returns the first InfoCenterFragment the support fragment manager holds, or null while
        // none has been added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof InfoCenterFragment) {
                return (InfoCenterFragment) f;
            }
        }
        return null;
    }

    private static ListView list(InfoCenterFragment center, int id) {
        // The fragment's lists are PullToRefreshListView wrappers; rows and clicks live in the
        // inner ListView.
        return ((PullToRefreshListView) center.getView().findViewById(id)).getRefreshableView();
    }

    /** Rows the list holds. */
    private static int rows(ListView list) {
        // A list with no adapter yet counts as zero rows, so waitFor can poll before the first
        // load.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Scrolls to the end and drags the list up. */
    private static void pullUp(PullToRefreshListView view) {
        ListView list = view.getRefreshableView();
        // Pulling up only counts at the end of the list, so it first scrolls there and waits until
        // the last row is visible.
        list.setSelection(list.getCount() - 1);
        waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // The touch starts 20 px above the bottom and moves up to 80 and then 200 px, 16 ms apart,
        // so the drag is long enough to count as a pull.
        float[] ys = {view.getHeight() - 20, view.getHeight() - 80, view.getHeight() - 200};
        for (int i = 0; i < ys.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, ys[i], 0));
        }
        // The up event comes at the last position 64 ms after the down, which ends the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 64, MotionEvent.ACTION_UP, x, ys[ys.length - 1], 0));
    }

    @Test
    public void alarmsArePagedTenAtATime_pullingUpLoadsMore() {
        for (int i = 0; i < 15; i++) {
            InfoApi.addAlarm(house, "Kitchen", "Smoke", "Smoke,detected,high", true);
        }
        InfoCenterFragment center = openMessages(steps.main());
        ListView alarms = list(center, R.id.lvAlarms);
        // Fifteen alarms on the server but only ten rows: the first page holds ten.
        waitFor(() -> rows(alarms) == 10);
        assertTrue(texts(alarms).contains("[Kitchen] Smoke"));

        pullUp((PullToRefreshListView) center.getView().findViewById(R.id.lvAlarms));
        waitFor(() -> rows(alarms) == 15);
        // The second page asks from start 10, just past the ten rows already shown.
        assertEquals("10", steps.server.last("/alarmHouse/show1").param("start"));
    }

    @Test
    public void alarmFromARoomWithQuotesInItsNameIsListed() {
        InfoApi.addAlarm(house, "The \"blue\" room", "Smoke", "Smoke,detected,high", true);
        InfoCenterFragment center = openMessages(steps.main());
        ListView alarms = list(center, R.id.lvAlarms);
        waitFor(() -> rows(alarms) == 1);
        assertTrue(texts(alarms).contains("[The \"blue\" room] Smoke"));
    }

    @Test
    public void invitationsAreListed_agreeingJoinsTheFamily_refusingDoesNot() {
        String other = HomeApi.addHouse(steps.addUser("13900000002").id, "Lake House");
        InfoApi.addApplication(other, HomeApi.members(other).get(0), steps.user.id);
        String third = HomeApi.addHouse(steps.addUser("13900000003").id, "Hill House");
        InfoApi.addApplication(third, HomeApi.members(third).get(0), steps.user.id);
        InfoCenterFragment center = openMessages(steps.main());
        center.getView().findViewById(R.id.tvTabSystem).performClick();
        ListView messages = list(center, R.id.lvSystems);
        // Rows come newest first, so the Hill House invitation, added last, is row 0.
        waitFor(() -> rows(messages) == 2);
        // newest first: the Hill House invitation, then Lake House
        assertTrue(texts(messages.getChildAt(0)).contains("The admin invited you to join Hill House"));

        // Row 0 is refused and row 1, Lake House, is agreed; each row shows its new state, and
        // only Lake House gains the user as a member.
        messages.getChildAt(0).findViewById(R.id.tvRefuse).performClick();
        waitFor(() -> texts(messages.getChildAt(0)).contains("Refused"));
        messages.getChildAt(1).findViewById(R.id.tvAgree).performClick();
        waitFor(() -> texts(messages.getChildAt(1)).contains("Agreed"));

        assertTrue(HomeApi.isMember(other, steps.user.id));
        assertFalse(HomeApi.isMember(third, steps.user.id));
    }

    @Test
    public void theFilterNarrowsTheListByFamilyTypeAndYear() {
        String second = HomeApi.addHouse(steps.user.id, "Lake House");
        InfoApi.addAlarm(house, "Kitchen", "Smoke", "Smoke,detected,high", true);
        InfoApi.addAlarm(house, "Hall", "Water", "Water,leak,floor", true);
        InfoApi.addAlarm(second, "Garage", "Smoke", "Smoke,detected,high", false);
        int lastYear = Calendar.getInstance().get(Calendar.YEAR) - 1;
        InfoApi.addAlarm(house, "Attic", "Smoke", "Smoke,detected,high", true, lastYear + "-06-15 12:00:00");
        MainActivity main = steps.main();
        // The filter can offer both families only once the family list has loaded them, so the
        // test waits for two before it opens the tab.
        waitFor(() -> FamilyListManager.getInstance().getSize() == 2);
        InfoCenterFragment center = openMessages(main);
        ListView alarms = list(center, R.id.lvAlarms);
        // Four alarms exist but three rows show: the Attic alarm, dated last year, is left out of
        // the first view.
        waitFor(() -> rows(alarms) == 3);

        center.getView().findViewById(R.id.cl_filter).performClick();
        InfoFilterActivity filter = steps.next(main, InfoFilterActivity.class);
        // Picking row 1 in the family, type and year lists must leave only the Attic alarm: Sunny
        // Home, Smoke, last year.
        tapRow(filter.findViewById(R.id.rvFamily), 1);
        tapRow(filter.findViewById(R.id.rvMessageType), 1);
        tapRow(filter.findViewById(R.id.rvYear), 1);
        filter.findViewById(R.id.tvConfirm).performClick();
        assertTrue(filter.isFinishing());
        // Robolectric does not hand a finished activity's result back on its own, so the filter's
        // result is delivered to the main screen here.
        shadowOf(main).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        waitFor(() -> rows(alarms) == 1);
        assertTrue(texts(alarms).contains("[Attic] Smoke"));
        List<String> header = texts(center.getView().findViewById(R.id.cl_filter));
        assertTrue(header.contains("Sunny Home"));
        assertTrue(header.contains("Smoke"));
    }

    @Test
    public void aNewMessageMarksTheTabUnread_openingItClearsTheMark() {
        MainActivity main = steps.main();
        View tab = ((RadioGroup) main.findViewById(R.id.rgTab)).getChildAt(2);
        // The tab's selected state serves as its unread mark, so it must start off.
        assertFalse(tab.isSelected());

        InfoApi.addAlarm(house, "Hall", "SOS", "SOS,pressed,hall", true);
        // Delivering the push broadcast by hand makes the app mark the tab once it has the new
        // message.
        new MyReceiver().onReceive(main, new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .putExtra("cn.jpush.android.MESSAGE", "SOS alarm"));
        waitFor(tab::isSelected);

        InfoCenterFragment center = openMessages(main);
        // Opening the tab must clear the mark at once, before its list has loaded.
        assertFalse(tab.isSelected());
        ListView alarms = list(center, R.id.lvAlarms);
        waitFor(() -> rows(alarms) == 1);
        assertTrue(texts(alarms).contains("[Hall] SOS"));
    }
}
