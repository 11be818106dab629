/*
 * Test screen that fills the test database and shows one house's devices in a list. Each button
 * replaces the device rows with a preset list through DeviceDao, or replaces the houses through
 * HouseDao. It then re-reads the current house's devices into the list. Tapping a row moves that
 * device to the top.
 */
package com.velrifen.icasa.db.test;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;

import java.util.List;

public class DbTestActivity extends BaseActivity implements DeviceDbRecycler.ItemClick {
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.lst_db)
    DeviceDbRecycler lstDb;
    @BindView(R.id.btn_update_house)
    Button btnUpdateHouse;
    @BindView(R.id.edt_house)
    EditText edtHouse;
    /**
     * House id used when the text field is empty.
     */
    private String houseId = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_db_test);
        ButterKnife.bind(this);

        // Seeds the house table before the first read of devices.
        HouseDao.getInstance().updateHouseTable(HouseDao.getInstance().initHousesTest());
        lstDb.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        List<DeviceTest> ds = new HouseTest(getHouseId()).getDevices();
        lstDb.setDevices(ds);
        lstDb.setOnItemClick(this);

    }

    @OnClick({R.id.btn_update, R.id.btn_add, R.id.btn_delete, R.id.btn_update_house})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Preset ids run 0 to 10 here, while btn_add uses ids 15 down to 3 and btn_delete ids
            // 6 to 8, so switching between them shows kept, added and dropped devices.
            case R.id.btn_update:
                DeviceDao.getInstance().updateDeviceTable(getHouseId(), DeviceDao.getInstance().initDevicesTest(getHouseId()));
                lstDb.setDevices(new HouseTest(getHouseId()).getDevices());
                break;
            case R.id.btn_add:
                DeviceDao.getInstance().updateDeviceTable(getHouseId(), DeviceDao.getInstance().initAscDevicesTest(getHouseId()));
                lstDb.setDevices(new HouseTest(getHouseId()).getDevices());
                break;
            case R.id.btn_delete:
                DeviceDao.getInstance().updateDeviceTable(getHouseId(), DeviceDao.getInstance().initDescDevicesTest(getHouseId()));
                lstDb.setDevices(new HouseTest(getHouseId()).getDevices());
                break;
            case R.id.btn_update_house:
                HouseDao.getInstance().updateHouseTable(HouseDao.getInstance().initDescHousesTest());
                lstDb.setDevices(new HouseTest(getHouseId()).getDevices());
                break;
        }
    }

    public String getHouseId() {
        // Text from the field wins whenever it is not empty, and any such text is taken unchanged
        // as the house id.
        if (!TextUtils.isEmpty(edtHouse.getText())) {
            return edtHouse.getText().toString();
        }
        return houseId;
    }

    @Override
    public void onItemClick(int pos) {

        // pos is the tapped row and must lie within the stored device list for the move to
        // succeed.
        DeviceDao.getInstance().topDeviceTable(getHouseId(),pos);
        lstDb.setDevices(new HouseTest(getHouseId()).getDevices());
    }
}
