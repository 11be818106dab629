/*
 * Drives room management, reached from the home tab through the family screen: creating a room and
 * moving devices into it, changing a room's icon and name, and deleting a room by swiping its row.
 * setUp gives every test one house with two devices in room 0. Each test then checks both the
 * screens and what the cloud side holds: requests through steps.server.last, stored equipment
 * through HomeApi. openRooms waits until the app has made the seeded house current before it walks
 * to the room list. row waits for a list row with a given text and returns its view holder.
 */
package com.velrifen.icasa.home.room.views;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static com.velrifen.icasa.home.HomeSteps.clickInDialog;
import static com.velrifen.icasa.home.HomeSteps.dialog;
import static com.velrifen.icasa.home.HomeSteps.tapRow;
import static com.velrifen.icasa.home.HomeSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.constants.RoomType;
import com.velrifen.icasa.home.HomeSteps;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.views.MyFamilyActivity;
import com.velrifen.icasa.view.SwipeItemLayout;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomManagerActivityTest {
    private HomeSteps steps;
    /**
     * Id of the house made in setUp; tests add rooms to it and read its equipment back.
     */
    private String house;

    @Before
    public void setUp() {
        steps = new HomeSteps("13800000001");
        house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        // Both devices start in room 0; the create and delete tests compare their room ids with
        // HomeApi.defaultRoom afterwards.
        HomeApi.addEquipment(house, 0, "Lamp", "Light1", "L01", "GW01");
        HomeApi.addEquipment(house, 0, "Plug", "Socket", "P01", "GW01");
    }

    @After
    public void tearDown() {
        steps.finish();
    }

    /** Home tab -> my family -> rooms. */
    private RoomManagerActivity openRooms() {
        MainActivity main = steps.main();
        // The family and room screens that follow should work on the seeded house, so the test
        // waits until the app has chosen it as the current family.
        waitFor(() -> house.equals(FamilyInfoManager.getInstance().getCurrentFamilyId()));
        main.findViewById(R.id.ivHome).performClick();
        MyFamilyActivity family = steps.next(main, MyFamilyActivity.class);
        family.findViewById(R.id.clFamilyRoom).performClick();
        // steps.next returns the activity of the given class that was started from the activity
        // passed in.
        return steps.next(family, RoomManagerActivity.class);
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, String name) {
        // Waits for the text to show first, so a row that never appears fails inside waitFor; the
        // AssertionError below carries the missing name.
        waitFor(() -> texts(list).contains(name));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return list.getChildViewHolder(list.getChildAt(i));
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void roomCreatedWithTwoDevicesIsListedAndHoldsThem() {
        RoomManagerActivity rooms = openRooms();
        rooms.findViewById(R.id.tvRight).performClick();
        // The dialog's right button is the way on to CreateRoomActivity.
        clickInDialog(rooms, R.id.tv_button_right);
        CreateRoomActivity create = steps.next(rooms, CreateRoomActivity.class);
        // Row 1 of the room types; the test later expects the request to carry the name "Bedroom".
        tapRow(create.findViewById(R.id.rvRoom), 1);
        RoomSetActivity set = steps.next(create, RoomSetActivity.class);
        RecyclerView devices = set.findViewById(R.id.rvDevice);
        // Both devices of the house are offered; tapping each row below selects it for the new
        // room.
        waitFor(() -> devices.getAdapter().getItemCount() == 2);
        tapRow(devices, 0);
        tapRow(devices, 1);
        set.findViewById(R.id.tvRight).performClick();
        // Saving finishes the screen, and the checks on the request and the equipment below run
        // only after that.
        waitFor(set::isFinishing);

        assertEquals("Bedroom", steps.server.last("/house/addRoom").param("roomName"));
        // Both devices must now share one room id that differs from the default room.
        int roomId = HomeApi.equipment(house).get(0).roomId;
        assertTrue(roomId != HomeApi.defaultRoom(house));
        assertEquals(roomId, HomeApi.equipment(house).get(1).roomId);
        // Coming back to the room list lets it refresh, so the new row shows its device count as
        // "2 devices".
        steps.comeBack(rooms);
        assertTrue(texts(row(rooms.findViewById(R.id.rvRoom), "Bedroom").itemView).contains("2 devices"));
    }

    @Test
    public void roomIsGivenAnIconAndRenamed() {
        HomeApi.addRoom(house, "Bedroom", RoomType.BEDROOM);
        RoomManagerActivity rooms = openRooms();
        row(rooms.findViewById(R.id.rvRoom), "Bedroom").itemView.findViewById(R.id.llLayout).performClick();
        RoomSetActivity set = steps.next(rooms, RoomSetActivity.class);
        TextView name = set.findViewById(R.id.tvRoomName);
        waitFor(() -> "Bedroom".equals(name.getText().toString()));

        set.findViewById(R.id.llRoomIcon).performClick();
        RoomIconActivity icons = steps.next(set, RoomIconActivity.class);
        // The test expects icon row 10 to be the Study icon: both the shown name and the roomType
        // sent to the cloud are checked against it below.
        tapRow(icons.findViewById(R.id.rvRoom), 10);
        icons.findViewById(R.id.tvRight).performClick();
        assertTrue(icons.isFinishing());
        // Robolectric does not pass activity results back by itself; this hands the icon screen's
        // result code and data to RoomSetActivity.
        shadowOf(set).receiveResult(icons.getIntent(), shadowOf(icons).getResultCode(), shadowOf(icons).getResultIntent());
        // the icon's name replaces the room name
        waitFor(() -> "Study".equals(name.getText().toString()));

        set.findViewById(R.id.llRoomName).performClick();
        // The rename dialog appears asynchronously, so its EditText is looked up only once the
        // dialog exists.
        waitFor(() -> dialog(set) != null);
        ((EditText) dialog(set).findViewById(R.id.et_content)).setText("Reading room");
        clickInDialog(set, R.id.tv_button_right);
        waitFor(() -> "Reading room".equals(name.getText().toString()));
        set.findViewById(R.id.tvRight).performClick();
        waitFor(set::isFinishing);

        CloudServer.Received update = steps.server.last("/house/updateRoom");
        assertEquals("Reading room", update.param("roomName"));
        // The roomType sent is still the chosen icon's type, even though the name was edited
        // afterwards.
        assertEquals(RoomType.STUDY, update.param("roomType"));
        steps.comeBack(rooms);
        row(rooms.findViewById(R.id.rvRoom), "Reading room");
    }

    @Test
    public void roomIsDeletedBySwipingItsRow() {
        int bedroom = HomeApi.addRoom(house, "Bedroom", RoomType.BEDROOM);
        // The first device is moved into the bedroom, so the last check can show it going back to
        // the default room once the bedroom is deleted.
        HomeApi.equipment(house).get(0).roomId = bedroom;
        RoomManagerActivity rooms = openRooms();
        RecyclerView list = rooms.findViewById(R.id.rvRoom);
        View item = row(list, "Bedroom").itemView;

        swipeLeft(list, item);
        // Each row's item view is a SwipeItemLayout; after the swipe it must be open for the
        // delete button to be tapped.
        assertTrue(((SwipeItemLayout) item).isOpen());
        item.findViewById(R.id.ivDelete).performClick();
        clickInDialog(rooms, R.id.tv_button_right);
        waitFor(() -> !texts(list).contains("Bedroom"));

        // Deleting the room puts its device back into the house's default room.
        assertEquals(HomeApi.defaultRoom(house), HomeApi.equipment(house).get(0).roomId);
    }

    private static void swipeLeft(RecyclerView list, View item) {
        // Vertical middle of the row; getTop is measured from the list, so the same coordinates
        // work for the list's dispatchTouchEvent.
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // x starts 10 px inside the right edge and moves left by 190 px in total; on a 1080 px
        // wide list that is 1070, 1020, 960, 880.
        float[] xs = {list.getWidth() - 10, list.getWidth() - 60, list.getWidth() - 120, list.getWidth() - 200};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // The first event is DOWN and the rest are MOVE, 16 ms apart, all sharing the same
            // down time.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, action, xs[i], y, 0));
        }
        // UP at the last x, 80 ms after DOWN, ends the gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
    }
}
