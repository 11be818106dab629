/*
 * Covers family management from the home tab through the family, member list, invite and member
 * detail screens. Each test gets a signed-in user and a second registered user on a new server.
 * The tests seed houses, members and equipment in the stubs and walk the screens with HomeSteps.
 * They check what the screen shows and what the server recorded, asserting that a refused action
 * sent no request.
 */
package com.velrifen.icasa.home.family.views;

import static com.velrifen.icasa.base.logincomponent.LoginSteps.waitFor;
import static com.velrifen.icasa.home.HomeSteps.clickInDialog;
import static com.velrifen.icasa.home.HomeSteps.dialog;
import static com.velrifen.icasa.home.HomeSteps.hud;
import static com.velrifen.icasa.home.HomeSteps.idle;
import static com.velrifen.icasa.home.HomeSteps.tapRow;
import static com.velrifen.icasa.home.HomeSteps.texts;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrifen.icasa.MainActivity;
import com.velrifen.icasa.R;
import com.velrifen.icasa.home.HomeSteps;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.stub.cloud.CloudServer;
import com.velrifen.stub.cloud.HomeApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    /**
     * Rebuilt before each test; it owns the server and every screen started, which tearDown
     * closes.
     */
    private HomeSteps steps;
    /**
     * The second user, who is invited, made a member or given the admin role.
     */
    private CloudServer.User other;

    @Before
    public void setUp() {
        steps = new HomeSteps("13800000001");
        other = steps.addUser("13900000002");
    }

    @After
    public void tearDown() {
        steps.finish();
    }

    /** Home tab (the current house loaded) -> my family. */
    private MyFamilyActivity openFamily(String house) {
        MainActivity main = steps.main();
        // The home icon leads to the family list when no family is loaded, so the test waits for
        // this house to become current before tapping.
        waitFor(() -> house.equals(FamilyInfoManager.getInstance().getCurrentFamilyId()));
        main.findViewById(R.id.ivHome).performClick();
        MyFamilyActivity family = steps.next(main, MyFamilyActivity.class);
        return family;
    }

    private FamilyMemberListActivity openMembers(String house) {
        MyFamilyActivity family = openFamily(house);
        family.findViewById(R.id.clFamilyMember).performClick();
        FamilyMemberListActivity members = steps.next(family, FamilyMemberListActivity.class);
        // Waits for one laid-out row per stub member, so callers can address rows by position.
        waitFor(() -> ((RecyclerView) members.findViewById(R.id.rv_family_members)).getChildCount() == HomeApi.members(house).size());
        return members;
    }

    /** Taps "leave" until the member list has loaded and the screen answers with a dialog. */
    private static void tapLeave(MyFamilyActivity family) {
        // Click and looper run repeat inside the polled condition, because a tap before the member
        // list has loaded brings no dialog.
        waitFor(() -> {
            family.findViewById(R.id.tvFamilyWork).performClick();
            idle();
            return dialog(family) != null;
        });
    }

    private void rename(MyFamilyActivity family, String name) {
        family.findViewById(R.id.clFamilyName).performClick();
        // The rename dialog is a DialogFragment, so it is found through the fragment manager
        // before its field is filled and confirmed.
        waitFor(() -> dialog(family) != null);
        ((EditText) dialog(family).findViewById(R.id.et_content)).setText(name);
        clickInDialog(family, R.id.tv_button_right);
    }

    @Test
    public void familyIsCreatedAndRenamed_anEmptyNameIsRefused() {
        MainActivity main = steps.main();
        // Waits for the current-house request, so the screen knows there is no family before the
        // home icon is tapped.
        waitFor(() -> steps.server.last("/house/showCurrentHouseAndEqVlue") != null);
        // no family yet: the home icon leads to the family list
        main.findViewById(R.id.ivHome).performClick();
        FamilyListActivity list = steps.next(main, FamilyListActivity.class);
        list.findViewById(R.id.tvRight).performClick();
        // Confirming the create dialog as shown gives a family named My family with one room and
        // no devices.
        clickInDialog(list, R.id.tv_button_right);
        RecyclerView families = list.findViewById(R.id.rvFamilies);
        waitFor(() -> texts(families).contains("My family"));
        assertTrue(texts(families).contains("1 rooms, 0 devices"));
        String house = HomeApi.houses(steps.user.id).get(0);

        tapRow(families, 0);
        MyFamilyActivity family = steps.next(list, MyFamilyActivity.class);
        // An empty name is refused on the device: the HUD shows the non-empty prompt and no
        // updateHouse request reaches the server.
        rename(family, "");
        assertEquals(family.getString(R.string.txt_input_nonnull), hud());
        assertEquals(null, steps.server.last("/house/updateHouse"));

        rename(family, "Beach house");
        TextView name = family.findViewById(R.id.tvFamilyName);
        waitFor(() -> "Beach house".equals(name.getText().toString()));
        assertEquals("Beach house", HomeApi.houseName(house));
    }

    @Test
    public void memberIsInvitedByPhone_anUnknownNumberIsRefused() {
        String house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        FamilyMemberListActivity members = openMembers(house);
        View add = members.findViewById(R.id.tvRight);
        waitFor(add::isShown);
        add.performClick();
        FamilyAddMemberActivity invite = steps.next(members, FamilyAddMemberActivity.class);

        ((EditText) invite.findViewById(R.id.etPhone)).setText("139 0000 0009");
        invite.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> "no user with this phone number".equals(hud()));

        ((EditText) invite.findViewById(R.id.etPhone)).setText("139 0000 0002");
        invite.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> invite.getString(R.string.member_apply_success).equals(hud()));
        assertEquals("13900000002", steps.server.last("/applyHouse/user_apply_v1").param("mobile"));
    }

    @Test
    public void adminRoleIsTransferred_refusedWhileTheFamilyHasACamera() {
        String house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        HomeApi.addMember(house, other.id);
        HomeApi.addEquipment(house, 0, "Door camera", "Camera", "CAM1", null);
        FamilyMemberListActivity members = openMembers(house);
        RecyclerView list = members.findViewById(R.id.rv_family_members);
        // Row 1 is the second member, whose phone is asserted below; row 0 is the signed-in user.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_data).performClick();
        FamilyMemberDataActivity member = steps.next(members, FamilyMemberDataActivity.class);
        assertEquals("13900000002", ((TextView) member.findViewById(R.id.tvPhone)).getText().toString());

        member.findViewById(R.id.tvTransfer).performClick();
        // cl_button_top confirms the dialog. With a camera in the house, the transfer is refused
        // with a HUD message and no changeAdmin request is sent.
        clickInDialog(member, R.id.cl_button_top);
        assertEquals(member.getString(R.string.family_manage_controller_delete_dahua_camera), hud());
        assertEquals(null, steps.server.last("/house/changeAdmin"));
    }

    @Test
    public void adminRoleIsTransferredToTheMemberShown() {
        String house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        HomeApi.addMember(house, other.id);
        FamilyMemberListActivity members = openMembers(house);
        RecyclerView list = members.findViewById(R.id.rv_family_members);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_data).performClick();
        FamilyMemberDataActivity member = steps.next(members, FamilyMemberDataActivity.class);
        View transfer = member.findViewById(R.id.tvTransfer);

        transfer.performClick();
        clickInDialog(member, R.id.cl_button_top);
        // Once the user is no longer admin the transfer button is gone, and the stub's member list
        // puts the new admin first.
        waitFor(() -> transfer.getVisibility() == View.GONE);
        assertEquals(asList(other.id, steps.user.id), HomeApi.members(house));
    }

    @Test
    public void memberIsRemoved() {
        String house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        HomeApi.addMember(house, other.id);
        FamilyMemberListActivity members = openMembers(house);
        RecyclerView list = members.findViewById(R.id.rv_family_members);
        assertTrue(texts(list).contains("13900000002"));

        // Deleting row 1 removes the other user without a confirmation dialog, leaving one row and
        // only the signed-in user in the stub.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertFalse(texts(list).contains("13900000002"));
        assertEquals(asList(steps.user.id), HomeApi.members(house));
    }

    @Test
    public void leavingTheFamily_anAdminWithMembersMustTransferFirst() {
        String house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        HomeApi.addMember(house, other.id);
        MyFamilyActivity family = openFamily(house);

        tapLeave(family);
        // The dialog's texts are read from its window's decor view, which must include the
        // transfer-first message.
        assertTrue(texts(dialog(family).getWindow().getDecorView()).contains(family.getString(R.string.transfer_admin_before_out)));
        clickInDialog(family, R.id.cl_button_top);
        // Confirming opens the admin transfer screen instead of leaving, so no quitHouse request
        // is sent.
        steps.next(family, FamilyAdminTransferActivity.class);
        assertEquals(null, steps.server.last("/house/quitHouse"));
    }

    @Test
    public void leavingTheFamily_refusedWhileACameraExists() {
        String house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        HomeApi.addEquipment(house, 0, "Door camera", "Camera", "CAM1", null);
        MyFamilyActivity family = openFamily(house);

        tapLeave(family);
        // A camera blocks leaving even for an admin with no other members: the HUD explains and no
        // quitHouse request is sent.
        clickInDialog(family, R.id.cl_button_top);
        assertEquals(family.getString(R.string.family_manage_controller_delete_dahua_camera), hud());
        assertEquals(null, steps.server.last("/house/quitHouse"));
    }

    @Test
    public void theLastMemberLeavesTheFamily() {
        String house = HomeApi.addHouse(steps.user.id, "Sunny Home");
        MyFamilyActivity family = openFamily(house);

        tapLeave(family);
        clickInDialog(family, R.id.cl_button_top);
        // With no other member the user leaves at once, the screen finishes, and the stub lists no
        // houses for the user.
        waitFor(family::isFinishing);
        assertTrue(HomeApi.houses(steps.user.id).isEmpty());
    }
}
