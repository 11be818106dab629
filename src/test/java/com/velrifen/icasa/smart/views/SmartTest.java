/*
 * Tests the smart tab flows against the stub `SmartApi`. `setUp` creates a house with two rooms,
 * the gateway `HOST` and four devices. `seed` stores a manual scene, a timer, a two-condition
 * automation and a panel-key binding. Each test walks the screens as a user would, through
 * `SmartSteps`. It then asserts the labels shown, the hud text and the JSON the stub holds, read
 * back by name through `entry`. Results between screens are passed with `receiveResult`, and a
 * screen shown again is resumed with `steps.back`, because the tests start every activity
 * themselves.
 */
package com.velrifen.icasa.smart.views;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static com.velrifen.icasa.home.HomeSteps.clickInDialog;
import static com.velrifen.icasa.home.HomeSteps.dialog;
import static com.velrifen.icasa.home.HomeSteps.hud;
import static com.velrifen.icasa.home.HomeSteps.idle;
import static com.velrifen.icasa.home.HomeSteps.tapRow;
import static com.velrifen.icasa.home.HomeSteps.texts;
import static com.velrifen.icasa.smart.SmartSteps.HOST;
import static com.velrifen.icasa.smart.SmartSteps.enterInDialog;
import static com.velrifen.icasa.smart.SmartSteps.row;
import static com.velrifen.icasa.smart.SmartSteps.shown;
import static com.velrifen.icasa.smart.SmartSteps.text;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.constants.RoomType;
import com.velrifen.icasa.smart.SmartSteps;
import com.velrifen.icasa.smart.adapters.SmartLandscapeAdapter;
import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.stub.cloud.DeviceApi;
import com.velrifen.stub.cloud.HomeApi;
import com.velrifen.stub.cloud.SmartApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class SmartTest {
    private SmartSteps steps;
    /**
     * Kept so tests can read the light's state from the stub after a scene runs.
     */
    private HomeApi.Equipment light;

    @Before
    public void setUp() {
        steps = new SmartSteps("13800000021");
        String house = HomeApi.addHouse(steps.home.user.id, "Sunny Home");
        int living = HomeApi.addRoom(house, "Living", RoomType.LIVINGROOM);
        int kitchen = HomeApi.addRoom(house, "Kitchen", RoomType.KITCHEN);
        HomeApi.addEquipment(house, 0, "Hub", "Gateway", HOST, HOST);
        // The ceiling light, hall motion sensor and panel are in "Living", and the leak sensor is
        // in "Kitchen"; the room filter test counts on that split.
        light = HomeApi.addEquipment(house, living, "Ceiling light", "Light1", "L01", HOST);
        HomeApi.addEquipment(house, living, "Hall motion", "Exist", "E01", HOST);
        HomeApi.addEquipment(house, kitchen, "Kitchen leak", "Water", "W01", HOST);
        HomeApi.addEquipment(house, living, "Scene panel", "Pannel", "P01", HOST);
    }

    @After
    public void tearDown() {
        steps.finish();
    }

    /**
     * An action that turns light L01 on; both the timer and the automation in `seed` use it as
     * their result.
     */
    private static final String LIGHT_ON = "{\"type\":\"Light1\",\"addr\":\"L01\",\"devicename\":\"Ceiling light\","
            + "\"roomname\":\"Living\",\"hostId\":\"GW01\",\"value\":{\"state\":\"1\"}}";

    /** What the gateway holds already: a manual scene, a timer, a two-sensor automation, a panel key. */
    private void seed() {
        // The manual scene "Evening" has `modeId` `"m1"`, the id the panel key below refers to.
        SmartApi.add(HOST, "{\"name\":\"Evening\",\"modeId\":\"m1\",\"hostId\":\"GW01\",\"devicelist\":{\"GW01\":[{"
                + "\"deviceAddr\":\"L01\",\"devicename\":\"Ceiling light\",\"devicetype\":\"Light1\",\"roomName\":\"Living\","
                + "\"hostId\":\"GW01\",\"params\":{\"state\":\"1\"}}]}}");
        // A timer with one repeat day; it is the entry that is switched off in the tests.
        SmartApi.add(HOST, "{\"id\":1,\"name\":\"Wake up\",\"switch\":\"on\",\"type\":\"repeat\",\"repeat\":[{\"0\":\"07:00\"}],"
                + "\"result\":{\"GW01\":[" + LIGHT_ON + "]}}");
        // Two conditions joined by `"and"`, so this automation shows the all/any mark and later
        // reads "When all conditions are met".
        SmartApi.add(HOST, "{\"id\":2,\"name\":\"Leak alarm\",\"switch\":\"on\",\"conditionStatus\":\"and\",\"condition\":{\"GW01\":["
                + "{\"type\":\"Water\",\"addr\":\"W01\",\"devicename\":\"Kitchen leak\",\"hostId\":\"GW01\",\"value\":{\"state\":\"1\"}},"
                + "{\"type\":\"Exist\",\"addr\":\"E01\",\"devicename\":\"Hall motion\",\"hostId\":\"GW01\",\"value\":{\"state\":\"1\"}}]},"
                + "\"result\":{\"GW01\":[" + LIGHT_ON + "]}}");
        // The panel binds its key slot `"1"` to `"m1"`; binding a new key must add slot `"2"`
        // beside it.
        SmartApi.add(HOST, "{\"keyId\":\"P01-1\",\"addr\":\"P01\",\"name\":\"Scene panel\",\"type\":\"Pannel\",\"hostId\":\"GW01\","
                + "\"modecfg\":{\"1\":{\"modeId\":\"m1\",\"modeName\":\"Evening\",\"configName\":\"Night key\"}}}");
    }

    /**
     * Returns the first stored entry with that name, or null; the delete test waits on the null.
     */
    private static JsonObject entry(String name) {
        for (JsonObject e : SmartApi.entries(HOST)) {
            // `has("name")` guards against entries without a name, so they are skipped rather than
            // throwing.
            if (e.has("name") && name.equals(e.get("name").getAsString())) {
                return e;
            }
        }
        return null;
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void smartTabListsTheScenesRunsAManualOneAndSwitchesAnAutomationOff() {
        seed();
        // Tab index 1 is the smart tab.
        MainActivity main = steps.main(1);
        assertTrue(shown(main) instanceof SmartPortraitFragment);
        // Each `row` call waits until its list shows that text, so this also proves the lists
        // loaded.
        View evening = row(list(main, R.id.rv_manual), "Evening");
        View wakeUp = row(list(main, R.id.rv_auto), "Wake up");
        View leak = row(list(main, R.id.rv_auto), "Leak alarm");
        row(list(main, R.id.rv_device), "Night key");
        assertTrue(texts(main.findViewById(R.id.fl_content)).containsAll(asList("Manual scenes", "Automations", "Device linkages")));
        // only the automation of several conditions shows the all/any mark
        assertEquals(View.GONE, wakeUp.findViewById(R.id.iv_condition).getVisibility());
        assertEquals(View.VISIBLE, leak.findViewById(R.id.iv_condition).getVisibility());

        // The scene runs through the stub: the light's state turns to `"1"`, and the hud then
        // shows "Done".
        evening.findViewById(R.id.iv_manual).performClick();
        waitFor(() -> "1".equals(DeviceApi.state(light).get("state")));
        waitFor(() -> "Done".equals(hud()));

        ((SwitchButton) wakeUp.findViewById(R.id.sb_status)).toggle();
        waitFor(() -> "off".equals(entry("Wake up").get("switch").getAsString()));
        assertEquals("on", entry("Leak alarm").get("switch").getAsString());
    }

    @Test
    public void aTimedSceneThatSwitchesALightIsSavedAndListed() {
        MainActivity main = steps.main(1);
        // The smart list must be cached before the add screen opens.
        waitFor(() -> SmartListManager.getInstance().isCached());
        main.findViewById(R.id.iv_add).performClick();
        SmartAddActivity add = steps.next(main, SmartAddActivity.class);
        add.findViewById(R.id.cl_time_execute).performClick();
        SmartTimeActivity time = steps.next(add, SmartTimeActivity.class);
        time.findViewById(R.id.cl_repeat).performClick();
        SmartWeekActivity week = steps.next(time, SmartWeekActivity.class);
        // Rows 1 and 5 are Mon and Fri, as the label "Mon | Fri" asserted below shows.
        tapRow(list(week, R.id.rv_weeks), 1);
        tapRow(list(week, R.id.rv_weeks), 5);
        week.findViewById(R.id.tvRight).performClick();
        // The test started these screens itself, so the week screen's result is delivered to the
        // time screen by hand.
        shadowOf(time).receiveResult(week.getIntent(), shadowOf(week).getResultCode(), shadowOf(week).getResultIntent());
        idle();
        assertEquals("Mon | Fri", text(time, R.id.tv_repeat));
        // Confirming the time goes on to choosing the action.
        time.findViewById(R.id.tvRight).performClick();

        // then the action: the light, switched on
        SmartAddActivity action = steps.next(time, SmartAddActivity.class);
        row(list(action, R.id.rv_devices), "Ceiling light").performClick();
        SmartSwitchActivity value = steps.next(action, SmartSwitchActivity.class);
        value.findViewById(R.id.cl_open).performClick();
        SmartCreateActivity create = steps.next(value, SmartCreateActivity.class);
        // The condition row shows the default time of 00:00 with the chosen days.
        row(list(create, R.id.rv_just), "00:00 Mon | Fri");
        row(list(create, R.id.rv_execute), "Ceiling light");

        // an empty name is refused, then the scene is saved under its name
        create.findViewById(R.id.tvRight).performClick();
        enterInDialog(create, "");
        assertEquals("The input must not be empty", hud());
        create.findViewById(R.id.tvRight).performClick();
        enterInDialog(create, "Morning light");
        waitFor(create::isFinishing);
        JsonObject saved = entry("Morning light");
        assertEquals("repeat", saved.get("type").getAsString());
        // Each chosen day becomes one object of day key to start time: Mon is stored as `"0"` and
        // Fri as `"4"`, both at `"00:00"`.
        assertEquals("[{\"0\":\"00:00\"},{\"4\":\"00:00\"}]", saved.get("repeat").toString());
        JsonObject action1 = saved.getAsJsonObject("result").getAsJsonArray(HOST).get(0).getAsJsonObject();
        assertEquals("L01", action1.get("addr").getAsString());
        assertEquals("1", action1.getAsJsonObject("value").get("state").getAsString());

        // The main screen reloads on resume, so the new scene is listed under automations.
        steps.back(main);
        row(list(main, R.id.rv_auto), "Morning light");
    }

    @Test
    public void aSceneOnAnyOfTwoSensorsPicksTheSecondSensorByRoom() {
        MainActivity main = steps.main(1);
        waitFor(() -> SmartListManager.getInstance().isCached());
        main.findViewById(R.id.iv_add).performClick();
        SmartAddActivity add = steps.next(main, SmartAddActivity.class);
        row(list(add, R.id.rv_devices), "Hall motion").performClick();
        SmartSwitchActivity motion = steps.next(add, SmartSwitchActivity.class);
        // For the motion sensor, the "open" choice is labelled "Alarm".
        assertEquals("Alarm", text(motion, R.id.tv_open));
        motion.findViewById(R.id.cl_open).performClick();
        SmartAddActivity action = steps.next(motion, SmartAddActivity.class);
        row(list(action, R.id.rv_devices), "Ceiling light").performClick();
        SmartSwitchActivity on = steps.next(action, SmartSwitchActivity.class);
        on.findViewById(R.id.cl_open).performClick();
        SmartCreateActivity create = steps.next(on, SmartCreateActivity.class);

        // a second condition: "any"
        create.findViewById(R.id.cl_just_add).performClick();
        // The middle dialog button picks "any", as the text asserted below shows.
        clickInDialog(create, R.id.cl_button_middle);
        SmartAddActivity second = steps.next(create, SmartAddActivity.class);
        second.findViewById(R.id.tv_filter).performClick();
        waitFor(() -> dialog(second) != null);
        row(dialog(second).findViewById(R.id.rv_rooms), "Kitchen").performClick();
        idle();
        assertEquals("Kitchen", text(second, R.id.tv_filter));
        // The room filter leaves only the kitchen's one device.
        assertEquals(1, list(second, R.id.rv_devices).getAdapter().getItemCount());
        row(list(second, R.id.rv_devices), "Kitchen leak").performClick();
        SmartSwitchActivity leak = steps.next(second, SmartSwitchActivity.class);
        leak.findViewById(R.id.cl_open).performClick();
        // The leak condition goes back to the create screen, which is resumed to show both
        // conditions.
        steps.back(create);
        assertEquals("When any condition is met", text(create, R.id.tv_just));

        create.findViewById(R.id.tvRight).performClick();
        enterInDialog(create, "Motion or leak");
        waitFor(() -> entry("Motion or leak") != null);
        JsonObject saved = entry("Motion or leak");
        // "Any" is stored as `"or"`, the counterpart of `"and"` in the seeded automation.
        assertEquals("or", saved.get("conditionStatus").getAsString());
        assertEquals(2, saved.getAsJsonObject("condition").getAsJsonArray(HOST).size());
    }

    @Test
    public void aManualSceneIsRenamedThenDeleted() {
        seed();
        MainActivity main = steps.main(1);
        row(list(main, R.id.rv_manual), "Evening").performClick();
        SmartCreateActivity create = steps.next(main, SmartCreateActivity.class);
        // The right icon opens the scene's settings.
        create.findViewById(R.id.ivRight).performClick();
        SmartSettingActivity setting = steps.next(create, SmartSettingActivity.class);

        setting.findViewById(R.id.cl_name).performClick();
        enterInDialog(setting, "Bedtime");
        waitFor(() -> entry("Bedtime") != null);
        assertEquals("Bedtime", text(setting, R.id.tv_name));

        setting.findViewById(R.id.tv_delete).performClick();
        // The right dialog button confirms the delete; the entry then leaves the stub and the
        // settings screen finishes.
        clickInDialog(setting, R.id.tv_button_right);
        waitFor(() -> entry("Bedtime") == null);
        waitFor(setting::isFinishing);
    }

    @Test
    public void aPanelKeyIsBoundToAManualScene() {
        seed();
        MainActivity main = steps.main(1);
        row(list(main, R.id.rv_manual), "Evening");
        main.findViewById(R.id.iv_add).performClick();
        SmartAddActivity add = steps.next(main, SmartAddActivity.class);
        row(list(add, R.id.rv_devices), "Scene panel").performClick();
        SmartPanelActivity panel = steps.next(add, SmartPanelActivity.class);
        RecyclerView keys = list(panel, R.id.rv_names);
        // The panel lists four keys once loaded.
        waitFor(() -> keys.getAdapter().getItemCount() == 4);
        // Row 1 is the second key, stored under slot `"2"` and shown as "Scene 2".
        tapRow(keys, 1);
        SmartManualListActivity scenes = steps.next(panel, SmartManualListActivity.class);
        row(list(scenes, R.id.rv_names), "Evening").performClick();
        SmartCreateActivity create = steps.next(scenes, SmartCreateActivity.class);
        row(list(create, R.id.rv_just), "Scene 2");

        create.findViewById(R.id.tvRight).performClick();
        enterInDialog(create, "Evening key");
        waitFor(create::isFinishing);
        JsonObject key = null;
        // Finds the entry with a slot `"2"` binding; the seeded entry has only slot `"1"`.
        for (JsonObject e : SmartApi.entries(HOST)) {
            if (e.has("modecfg") && e.getAsJsonObject("modecfg").has("2")) {
                key = e.getAsJsonObject("modecfg").getAsJsonObject("2");
            }
        }
        assertEquals("m1", key.get("modeId").getAsString());
        assertEquals("Evening key", key.get("configName").getAsString());
        // Back on the main screen, the binding is listed by its new name under device linkages.
        steps.back(main);
        row(list(main, R.id.rv_device), "Evening key");
    }

    @Test
    public void anAutomationIsLimitedToTheWeekend() {
        seed();
        MainActivity main = steps.main(1);
        row(list(main, R.id.rv_auto), "Leak alarm").performClick();
        SmartCreateActivity create = steps.next(main, SmartCreateActivity.class);
        // The seeded `"and"` automation shows the all-conditions text.
        assertEquals("When all conditions are met", text(create, R.id.tv_just));
        create.findViewById(R.id.cl_period).performClick();
        SmartPeriodActivity period = steps.next(create, SmartPeriodActivity.class);
        period.findViewById(R.id.cl_repeat).performClick();
        SmartWeekActivity week = steps.next(period, SmartWeekActivity.class);
        // Rows 0 and 6 are Sun and Sat.
        tapRow(list(week, R.id.rv_weeks), 0);
        tapRow(list(week, R.id.rv_weeks), 6);
        week.findViewById(R.id.tvRight).performClick();
        shadowOf(period).receiveResult(week.getIntent(), shadowOf(week).getResultCode(), shadowOf(week).getResultIntent());
        idle();
        period.findViewById(R.id.tvRight).performClick();
        steps.back(create);
        // The period keeps its default 00:00 to 24:00 and gains the chosen days.
        assertEquals("00:00 - 24:00 Sun | Sat", text(create, R.id.tv_period));

        // The automation already has a name, so saving asks for none and the screen finishes.
        create.findViewById(R.id.tvRight).performClick();
        waitFor(create::isFinishing);
        JsonArray days = entry("Leak alarm").getAsJsonArray("effectiveTime");
        assertEquals(2, days.size());
        // The days are stored in row order: Sun first under `"6"`, then Sat under `"5"`, each with
        // a 00:00 start and a 24:00 end.
        assertEquals("24:00", days.get(0).getAsJsonObject().getAsJsonObject("6").get("endTime").getAsString());
        assertEquals("00:00", days.get(1).getAsJsonObject().getAsJsonObject("5").get("startTime").getAsString());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapePagesToggleTheScenes() {
        seed();
        MainActivity main = steps.main(1);
        assertTrue(shown(main) instanceof SmartLandscapeFragment);
        ViewPager pages = main.findViewById(R.id.vp_data);
        SmartLandscapeAdapter adapter = (SmartLandscapeAdapter) pages.getAdapter();
        // The pager builds its fragments' views lazily, so both pages must exist before their
        // lists are used.
        waitFor(() -> adapter.getItem(0).getView() != null && adapter.getItem(1).getView() != null);
        RecyclerView manual = adapter.getItem(0).getView().findViewById(R.id.rv_smart);
        row(manual, "Evening").findViewById(R.id.iv_manual).performClick();
        waitFor(() -> "1".equals(DeviceApi.state(light).get("state")));

        // The tab text moves the pager to page 1 and swaps the selected state of the two tabs.
        main.findViewById(R.id.tv_tab_auto).performClick();
        idle();
        assertEquals(1, pages.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_tab_auto).isSelected());
        assertFalse(main.findViewById(R.id.tv_tab_manual).isSelected());
        RecyclerView auto = adapter.getItem(1).getView().findViewById(R.id.rv_smart);
        ((SwitchButton) row(auto, "Wake up").findViewById(R.id.sb_status)).toggle();
        waitFor(() -> "off".equals(entry("Wake up").get("switch").getAsString()));
    }

    @Test
    public void editsThatWouldLeaveASceneWithoutActionOrTimeAreRefused() {
        seed();
        MainActivity main = steps.main(1);
        row(list(main, R.id.rv_manual), "Evening").performClick();
        SmartCreateActivity create = steps.next(main, SmartCreateActivity.class);
        // A manual scene offers no way to add a condition.
        assertEquals(View.GONE, create.findViewById(R.id.cl_just_add).getVisibility());
        row(list(create, R.id.rv_execute), "Ceiling light").findViewById(R.id.iv_delete).performClick();
        // The only action cannot be deleted; the hud refuses and the list keeps its one row.
        assertEquals("At least one item must stay", hud());
        assertEquals(1, list(create, R.id.rv_execute).getAdapter().getItemCount());

        // a timer needs days (or once)
        main.findViewById(R.id.iv_add).performClick();
        SmartAddActivity add = steps.next(main, SmartAddActivity.class);
        add.findViewById(R.id.cl_time_execute).performClick();
        SmartTimeActivity time = steps.next(add, SmartTimeActivity.class);
        // Confirming a timer with no days chosen is refused, and the time screen stays open.
        time.findViewById(R.id.tvRight).performClick();
        assertEquals("Select the days to repeat", hud());
        assertFalse(time.isFinishing());
    }
}
