/*
 * Checks, under Robolectric, that the home tab shows the user's current house, a strip of room
 * titles and one device page per room. Each test first puts houses, rooms and equipment into
 * HomeApi, then opens the main screen and polls the views with waitFor, because the home tab loads
 * its data asynchronously. The titles helper reads room names from the strip's adapter. The
 * devices and page helpers find the room page whose "pos" argument matches and read the device
 * names from its visible rows. A new HomeSteps is made in setUp and finished in tearDown, so the
 * houses of each test belong to that test's own user.
 */
package com.velrifen.icasa.home.home.views;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.nextStarted;
import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static com.velrifen.icasa.home.HomeSteps.clickInDialog;
import static com.velrifen.icasa.home.HomeSteps.tapRow;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.constants.DeviceType;
import com.velrifen.icasa.constants.RoomType;
import com.velrifen.icasa.home.HomeSteps;
import com.velrifen.icasa.home.device.views.DeviceOfflineActivity;
import com.velrifen.icasa.home.home.adapters.HomeRoomAdapter;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private HomeSteps steps;

    @Before
    public void setUp() {
        steps = new HomeSteps("13800000001");
    }

    @After
    public void tearDown() {
        steps.finish();
    }

    @Test
    public void homeTabShowsTheCurrentHouseItsRoomsAndEachRoomsDevices() {
        String house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        int living = HomeApi.addRoom(house, "Living", RoomType.LIVINGROOM);
        int bedroom = HomeApi.addRoom(house, "Bedroom", RoomType.BEDROOM);
        // Room id 0 leaves the hub outside both named rooms, so the test expects it on the last
        // page, which is titled "Default room" (page 3 below).
        HomeApi.addEquipment(house, 0, "Hub", "Gateway", "GW01", "GW01");
        HomeApi.addEquipment(house, living, "Ceiling light", "Light1", "L01", "GW01");
        HomeApi.addEquipment(house, bedroom, "Smoke alarm", "Smoke", "S01", "GW01");

        MainActivity main = steps.main();
        TextView name = main.findViewById(R.id.tvMyfamily);
        waitFor(() -> "Sunny Home".equals(name.getText().toString()));
        RecyclerView rooms = main.findViewById(R.id.rlTop);
        // Four titles: "My devices", the two added rooms and the default room.
        waitFor(() -> rooms.getAdapter().getItemCount() == 4);
        // "my devices" first, the default room last
        assertEquals(asList("My devices", "Living", "Bedroom", "Default room"), titles(rooms));
        // The fragment in fl_content is the HomeFragment; its child fragment manager holds the
        // room pages that page() searches.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Page 0, "My devices", gathers every device of the house whatever its room, so it shows
        // all 3.
        waitFor(() -> devices(home, 0).size() == 3);
        assertTrue(devices(home, 0).containsAll(asList("Hub", "Ceiling light", "Smoke alarm")));

        tapRow(rooms, 2);
        // Tapping strip row 2 (Bedroom) must move the pager to the same index, so strip positions
        // and page positions match.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        // pages are rebuilt on each refresh: wait until the shown pages settle
        waitFor(() -> asList("Smoke alarm").equals(devices(home, 2))
                && asList("Ceiling light").equals(devices(home, 1)) && asList("Hub").equals(devices(home, 3)));
    }

    @Test
    public void firstLoadOfAHouseWithoutGatewayListsItsDevicesOnMyDevices() {
        String house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        int living = HomeApi.addRoom(house, "Living", RoomType.LIVINGROOM);
        // Neither device names a gateway, yet both must still appear on "My devices" the first
        // time the house loads.
        HomeApi.addEquipment(house, living, "Plug", DeviceType.WIFIWISE, "WW01", null);
        HomeApi.addEquipment(house, 0, "Door camera", DeviceType.CAMERA, "CAM1", null);

        MainActivity main = steps.main();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        waitFor(() -> devices(home, 0).size() == 2);
        assertTrue(devices(home, 0).containsAll(asList("Plug", "Door camera")));
    }

    @Test
    public void offlineDeviceLeadsToTheOfflineHelpWithItsRoom() {
        String house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        int living = HomeApi.addRoom(house, "Living", RoomType.LIVINGROOM);
        // addEquipment returns the stored record, so setting offline to "1" here marks the light
        // offline before the app reads it.
        HomeApi.addEquipment(house, living, "Ceiling light", "Light1", "L01", "GW01").offline = "1";

        MainActivity main = steps.main();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        waitFor(() -> devices(home, 0).size() == 1);
        // Tapping the only device opens a dialog, and its top button leads on to the offline help
        // screen.
        tapRow(page(home, 0).getView().findViewById(R.id.rvDevice), 0);
        clickInDialog(main, R.id.cl_button_top);

        Intent offline = nextStarted(main);
        assertEquals(DeviceOfflineActivity.class.getName(), offline.getComponent().getClassName());
        // The device's room id reaches the help screen as a string extra named "roomid".
        assertEquals(String.valueOf(living), offline.getStringExtra("roomid"));
    }

    private static List<String> titles(RecyclerView rooms) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rooms.getAdapter().getItemCount(); i++) {
            // Names come from the adapter's items rather than from views, so rows that are not
            // laid out still count. The cast fails if the strip uses any other adapter.
            names.add(((HomeRoomAdapter) rooms.getAdapter()).getItem(i).getName());
        }
        return names;
    }

    /** Device names shown on the room page at this position. */
    private static List<String> devices(HomeFragment home, int position) {
        // Only child views that are laid out are read, not the adapter. A page that is not shown
        // yet gives an empty list, which lets waitFor keep polling instead of failing.
        List<String> names = new ArrayList<>();
        Fragment page = page(home, position);
        if (page != null) {
            RecyclerView grid = page.getView().findViewById(R.id.rvDevice);
            for (int i = 0; i < grid.getChildCount(); i++) {
                names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tvDeviceName)).getText().toString());
            }
        }
        return names;
    }

    /** The shown room page at this position. */
    private static Fragment page(HomeFragment home, int position) {
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            // Fragments that no longer have a view are skipped, since the pager can keep a page
            // fragment after its view is gone. The first fragment whose "pos" argument matches
            // wins.
            if (page.getView() != null && page.getArguments().getInt("pos") == position) {
                return page;
            }
        }
        return null;
    }
}
