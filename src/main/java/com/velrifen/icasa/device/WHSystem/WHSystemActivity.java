/*
 * Screen for a whole-house air system. onCreate builds the mode grid from a string array and the
 * zone drawer from the current family's rooms. onQuery then refreshes readings, grades, mode
 * checks and the set temperature from each reported state. A mode tap or a temperature step builds
 * a DeviceValueData and sends it through control, which wraps it with the inherited equipment.
 * Zone names exist in two lists: rooms holds the committed names, and the adapter holds a separate
 * copy that is being edited, so cancelling only reloads the adapter from rooms.
 */
package com.velrifen.icasa.device.WHSystem;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.device.airfilter.bean.AirClean;
import com.velrifen.icasa.device.base.BaseDeviceActivity;
import com.velrifen.icasa.device.datas.DeviceControlData;
import com.velrifen.icasa.device.datas.DeviceQueryData;
import com.velrifen.icasa.device.datas.DeviceValueData;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole-house fresh-air system: air readings with grades, power and mode buttons, the set
 * temperature (5-35) and a drawer of zones whose names can be edited.
 */
public class WHSystemActivity extends BaseDeviceActivity {
    /**
     * Inclusive limits for the set temperature. A step that would leave them is ignored.
     */
    private static final int MIN_TEMP = 5;
    private static final int MAX_TEMP = 35;

    TextView tvCO2;
    TextView tvPm25;
    TextView tvVoc;
    TextView tvJiaquan;
    TextView tvTemp;
    TextView tvTempGrade;
    TextView tvHumidity;
    TextView tvHumidityGrade;
    RecyclerView rycControl;
    TextView tvCo2Grade;
    TextView tvPm25Grade;
    TextView tvVocGrade;
    TextView tvAdjustTemp;
    DrawerLayout drawerLayout;
    ListView roomList;
    TextView tvEdit;
    LinearLayout llConfirm;

    private final List<AirClean> modes = new ArrayList<>();
    private final List<WhSysItemBean> rooms = new ArrayList<>();
    private WhSystemStatusAdapter statusAdapter;
    private WhSysEdittextAdapter roomAdapter;
    /**
     * Local mirror of the device's set temperature. It starts at 24 until a query reports a value,
     * and the +/- steps work from this value.
     */
    private int setTemp = 24;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wh_system;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableQuery();
        initTopBar();
        String[] names = getResources().getStringArray(R.array.wh_system_modes);
        for (String name : names) {
            // Every mode starts unchecked. Entry 0 doubles as the power toggle.
            modes.add(new AirClean(name, R.drawable.wh_mode_normal, R.drawable.wh_mode_checked, false));
        }
        statusAdapter = new WhSystemStatusAdapter(this);
        rycControl.setLayoutManager(new GridLayoutManager(this, 3));
        rycControl.setAdapter(statusAdapter);
        statusAdapter.setData(modes);
        statusAdapter.setOnItemClickListener((v, position) -> selectMode(position));
        statusAdapter.setOnTempClickLinstener((v, textView) -> OnAdjustTempClick(v));

        // Needs a current family with a house, or this chain throws. The drawer keeps only each
        // room's name.
        for (FamilyInfoData.Room room : FamilyInfoManager.getInstance().getCurrentFamilyInfoData().getHouse().getRooms()) {
            rooms.add(new WhSysItemBean(room.getName()));
        }
        roomAdapter = new WhSysEdittextAdapter(this);
        roomList.setAdapter(roomAdapter);
        // The adapter gets a copy, so edits in the drawer do not touch rooms until OK.
        roomAdapter.setData(copy(rooms));
        roomAdapter.setInitCurIndex();
        roomAdapter.setOnItemClick(pos -> drawerLayout.closeDrawers());
        llConfirm.setVisibility(View.GONE);
        showTemp();
    }

    @Override
    protected void onQuery(DeviceQueryData.Equipment equipment) {
        DeviceQueryData.State state = equipment.getState();
        // A missing state leaves every view as it was.
        if (state == null) return;
        showValue(tvCO2, tvCo2Grade, state.getCo2(), 1000, 2000);
        showValue(tvPm25, tvPm25Grade, state.getPm25(), 75, 150);
        // Each pair is the fair and poor limit. For example, VOC 0.8 is fair (0.6 ≤ 0.8 < 1.2),
        // and 1.2 itself already counts as poor.
        showValue(tvVoc, tvVocGrade, state.getVoc(), 0.6, 1.2);
        showValue(tvTemp, tvTempGrade, state.getTemp(), 26, 30);
        showValue(tvHumidity, tvHumidityGrade, state.getHumid(), 60, 80);
        tvJiaquan.setText(state.getHcho());
        for (int i = 0; i < modes.size(); i++) {
            // Entry 0 is checked when state is "1". Any other entry i is checked when the reported
            // set value equals i, so set 2 checks entry 2 and clears the other modes.
            modes.get(i).setCheck(i == 0 ? "1".equals(state.getState()) : i == state.getSet());
        }
        statusAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(state.getSetTemp())) {
            // Fractional values are truncated: "23.7" becomes 23.
            setTemp = (int) Double.parseDouble(state.getSetTemp());
            showTemp();
        }
    }

    /**
     * Grade by two limits: good below the first, fair below the second, else poor.
     */
    private void showValue(TextView value, TextView grade, String text, double fair, double poor) {
        value.setText(text);
        if (TextUtils.isEmpty(text)) return;
        // Non-numeric text throws NumberFormatException after the raw text has already been shown.
        double v = Double.parseDouble(text);
        grade.setText(v < fair ? R.string.air_grade_good : v < poor ? R.string.air_grade_fair : R.string.air_grade_poor);
    }

    /**
     * Mode 0 switches the system on and off; the others choose a mode.
     */
    private void selectMode(int position) {
        DeviceValueData value = new DeviceValueData();
        if (position == 0) {
            // Sends the opposite of the power state shown on screen. The check itself only changes
            // when the next onQuery reports it.
            value.setState(modes.get(0).isCheck() ? "0" : "1");
        } else {
            // The grid position is sent as the mode number, the same numbering onQuery compares
            // against getSet, so the array order must match the device's modes.
            value.setSet(String.valueOf(position));
        }
        control(value);
    }

    void OnAdjustTempClick(View view) {
        // ivPlus steps up and any other view steps down. For example, at 35 a plus step gives 36,
        // which is out of range, so nothing changes and nothing is sent.
        int temp = setTemp + (view.getId() == R.id.ivPlus ? 1 : -1);
        if (temp < MIN_TEMP || temp > MAX_TEMP) return;
        setTemp = temp;
        showTemp();
        DeviceValueData value = new DeviceValueData();
        // The screen shows the new temperature before the device confirms it.
        value.setCmd("2");
        value.setData(String.valueOf(temp));
        control(value);
    }

    /**
     * Edit opens zone-name editing; cancel drops the edits, OK keeps them.
     */
    void onRightClick(View view) {
        int id = view.getId();
        if (id == R.id.tvEdit) {
            // Editing starts from a fresh copy of the committed names, which drops any leftover
            // edits.
            roomAdapter.setData(copy(rooms));
            roomAdapter.setIsEdit(true);
            llConfirm.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
            return;
        }
        if (id == R.id.tvOk) {
            // Collects the adapter's current items and commits copies of them, so the committed
            // list shares no objects with the adapter.
            List<WhSysItemBean> edited = new ArrayList<>();
            for (int i = 0; i < roomAdapter.getCount(); i++) {
                edited.add(roomAdapter.getItem(i));
            }
            rooms.clear();
            rooms.addAll(copy(edited));
        }
        // Reached by OK and by any other view (cancel). Both paths reload the adapter from rooms
        // and leave edit mode.
        roomAdapter.setData(copy(rooms));
        roomAdapter.setIsEdit(false);
        llConfirm.setVisibility(View.GONE);
        tvEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Deep copy by text, so calling setText on an adapter item cannot change the other list.
     */
    private List<WhSysItemBean> copy(List<WhSysItemBean> list) {
        List<WhSysItemBean> copy = new ArrayList<>();
        for (WhSysItemBean bean : list) {
            copy.add(new WhSysItemBean(bean.getText()));
        }
        return copy;
    }

    private void showTemp() {
        tvAdjustTemp.setText(setTemp + "℃");
    }

    private void control(DeviceValueData value) {
        DeviceControlData data = new DeviceControlData();
        // equipment is the inherited device this screen controls. The request's outcome is not
        // checked here.
        data.init(equipment);
        data.setValue(value);
        DeviceControlData.Request.request(data, new DeviceControlData.Response());
    }
}
