/*
 * Shows and edits the smart rule held in the SmartStateManager singleton: a "just" list of trigger
 * conditions and an execute list of mode ids and results, each backed by a view model and a
 * SmartCreateAdapter. Every onStart rebuilds the top bar, both lists and the visibility of the add
 * and period rows from that shared state, and each delete changes the state and rebuilds the same
 * way. Tapping a row or an add button only sets values in SmartStateManager and starts another
 * activity, which edits the shared rule. The right top-bar button either opens settings or, when
 * the create UI state is 1, checks the rule, asks for a gateway and name if it is new, and posts
 * it as a panel, manual or auto rule.
 */
package com.velrifen.icasa.smart.views;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.text.TextUtils;
import android.view.View;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialog;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogMiddleNavigation;
import com.velrifen.icasa.commoncomponent.bottomdialog.BottomDialogNavigation;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialog;
import com.velrifen.icasa.commoncomponent.dialog.CommonDialogEditNavigation;
import com.velrifen.icasa.databinding.ActivitySmartCreateBinding;
import com.velrifen.icasa.home.device.models.GatewayItemModel;
import com.velrifen.icasa.home.device.views.GatewayListDialog;
import com.velrifen.icasa.home.family.constants.FamilyInfoManager;
import com.velrifen.icasa.home.family.datas.FamilyInfoData;
import com.velrifen.icasa.smart.adapters.SmartCreateAdapter;
import com.velrifen.icasa.smart.constant.SmartDevice;
import com.velrifen.icasa.smart.constant.SmartListManager;
import com.velrifen.icasa.smart.constant.SmartStateManager;
import com.velrifen.icasa.smart.datas.SmartAutoData;
import com.velrifen.icasa.smart.datas.SmartAutoManualData;
import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartData;
import com.velrifen.icasa.smart.datas.SmartManualData;
import com.velrifen.icasa.smart.datas.SmartPanelData;
import com.velrifen.icasa.smart.models.SmartCreateModel;
import com.velrifen.icasa.smart.navigations.SmartCreateNavigation;
import com.velrifen.icasa.smart.utils.SmartTimeUtil;
import com.velrifen.icasa.smart.viewmodels.SmartCreateExecuteViewModel;
import com.velrifen.icasa.smart.viewmodels.SmartCreateJustViewModel;
import com.velrifen.icasa.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartCreateActivity extends BaseActivity {

    private ActivitySmartCreateBinding binding;
    /**
     * Both view models come from ViewModelProviders for this activity, so every initData run gets
     * the same instances back and calls initViewModel on them again.
     */
    private SmartCreateJustViewModel viewModelJust;
    private SmartCreateExecuteViewModel viewModelExecute;
    private SmartCreateAdapter adapterJust;
    private SmartCreateAdapter adapterExecute;
    /**
     * Set once the divider decoration is on rvJust (and, for the next flag, on rvExecute), so
     * repeated initData runs do not stack dividers.
     */
    private boolean justDividerAdded;
    private boolean executeDividerAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_create);
    }

    @Override
    public void onStart() {
        super.onStart();
        // initData runs on every onStart, not once in onCreate, so coming back from the add, edit,
        // time or period screens redraws everything from the shared state changed there.
        initData();
    }

    private void initData() {
        initTopBar();
        initJustData();
        initExecuteData();
        binding.clJustAdd.setOnClickListener((View v) -> addJustData());
        binding.clExecuteAdd.setOnClickListener((View v) -> addExecuteData());
    }

    private void initTopBar() {
        String name = SmartStateManager.getInstance().getSmartData().getName();
        if (TextUtils.isEmpty(name)) {
            name = StringUtil.getString(R.string.create_smart);
        }

        // Create UI state 1 means the rule has unsaved edits and gives a text Save button; any
        // other value gives the settings icon, and onRightClick branches on the same value.
        if (SmartStateManager.getInstance().getCreateUIState().getState() == 1) {
            initTopBar(name, R.string.save);
        } else {
            initTopBar(name, null, null, R.drawable.title_ic_setup);
        }
    }

    private void initJustData() {
        // The title reads all-conditions or any-conditions only when there is more than one
        // condition and a status is set; status "and" gives all, any other value gives any.
        if (SmartStateManager.getInstance().getSmartData().getCondition().size() > 1
                && SmartStateManager.getInstance().getSmartData().getConditionStatus() != null) {//如果除了时间条件还有其它条件
            if (SmartStateManager.getInstance().getSmartData().getConditionStatus().equals("and")) {
                binding.tvJust.setText(R.string.all_condition);
            } else {
                binding.tvJust.setText(R.string.any_condition);
            }
        } else {
            binding.tvJust.setText(R.string.just);
        }

        viewModelJust = ViewModelProviders.of(this).get(SmartCreateJustViewModel.class);
        viewModelJust.initViewModel();

        // A new adapter is built on each initData run with the list the LiveData holds at that
        // moment; the observer below only asks it to redraw.
        adapterJust = new SmartCreateAdapter(viewModelJust.getData().getValue(), new SmartCreateNavigation() {
            @Override
            public void onClick(int position) {
                onClickJust(position);
            }

            @Override
            public void onDelete(int position) {
                onDeleteJust(position);
            }
        });
        binding.rvJust.setAdapter(adapterJust);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider_line));
        // initData runs again on each onStart and after each delete, so the divider decoration
        // is added to the RecyclerView only on the first run.
        if (!justDividerAdded) {
            binding.rvJust.addItemDecoration(dividerItemDecoration);
            justDividerAdded = true;
        }
        viewModelJust.getData().observe(this, data -> {
            adapterJust.notifyDataSetChanged();
        });

        //如果是手动执行，则没有just; 如果是Light2之类，则直接跳过该步骤
        if (viewModelJust.getData().getValue().get(0).getType() == 0
                || SmartStateManager.getInstance().isPannelCondition()) {
            // A first row of type 0 marks a manual rule, which has no trigger to add and no
            // effective period; for a panel condition the execute add row is hidden too, so
            // neither list can grow from here.
            binding.clJustAdd.setVisibility(View.GONE);
            binding.clPeriod.setVisibility(View.GONE);

            binding.clExecuteAdd.setVisibility(View.VISIBLE);
            if (SmartStateManager.getInstance().isPannelCondition()) {//如果是PannelCondition，直接跳过
                binding.clExecuteAdd.setVisibility(View.GONE);
            }
        } else {
            // For a light-adjust panel condition the period row is hidden; a rule that already has
            // a name hides both add rows, while an unnamed one shows both.
            if (SmartStateManager.getInstance().isLightAdjustPanelCondition()) {
                binding.clPeriod.setVisibility(View.GONE);
                if (SmartStateManager.getInstance().getSmartData().getName() != null) {
                    binding.clJustAdd.setVisibility(View.GONE);
                    binding.clExecuteAdd.setVisibility(View.GONE);
                } else {
                    binding.clJustAdd.setVisibility(View.VISIBLE);
                    binding.clExecuteAdd.setVisibility(View.VISIBLE);
                }
            } else if (SmartStateManager.getInstance().isLightCondition()) {
                // A light condition allows adding more conditions but no period and no execute
                // actions.
                binding.clJustAdd.setVisibility(View.VISIBLE);
                binding.clPeriod.setVisibility(View.GONE);
                binding.clExecuteAdd.setVisibility(View.GONE);
            } else if (SmartStateManager.getInstance().isCurtainSwitchCondition()) {
                // All three rows are hidden first, then the condition add row is shown again only
                // while the rule has no name.
                binding.clJustAdd.setVisibility(View.GONE);
                binding.clPeriod.setVisibility(View.GONE);
                binding.clExecuteAdd.setVisibility(View.GONE);
                if (SmartStateManager.getInstance().getSmartData().getName() != null) {
                    binding.clJustAdd.setVisibility(View.GONE);
                } else {
                    binding.clJustAdd.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other auto rule shows the condition add row and the period row, and fills in
                // the period text.
                binding.clJustAdd.setVisibility(View.VISIBLE);
                binding.clPeriod.setVisibility(View.VISIBLE);
                initPeriod();
            }
        }
    }

    private void initPeriod() {
        SmartData smartData = SmartStateManager.getInstance().getSmartData();
        // The text is set only when an effective time exists; otherwise tvPeriod keeps what it
        // had. Example: start 08:00 and end 18:00 give "08:00 - 18:00" followed by the repeat name
        // built from the effective weeks.
        if (smartData.getEffectiveTime() != null) {
            String period = smartData.getEffectiveStartTime() + " - " + smartData.getEffectiveEndTime();
            String repeat = SmartTimeUtil.getRepeatName(smartData.getEffectiveWeeks(), null);
            binding.tvPeriod.setText(period + " " + repeat);
        }
    }

    private void initExecuteData() {
        viewModelExecute = ViewModelProviders.of(this).get(SmartCreateExecuteViewModel.class);
        viewModelExecute.initViewModel();

        adapterExecute = new SmartCreateAdapter(viewModelExecute.getData().getValue(), new SmartCreateNavigation() {
            @Override
            public void onClick(int position) {
                onClickExecute(position);
            }

            @Override
            public void onDelete(int position) {
                onDeleteExecute(position);
            }
        });
        binding.rvExecute.setAdapter(adapterExecute);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider_line));
        if (!executeDividerAdded) {
            binding.rvExecute.addItemDecoration(dividerItemDecoration);
            executeDividerAdded = true;
        }

        // The period row belongs to the just section but gets its click listener here.
        binding.clPeriod.setOnClickListener((View v) -> startPeriod());

        viewModelExecute.getData().observe(this, data -> {
            adapterExecute.notifyDataSetChanged();
        });

    }

    private void addJustData() {
        if (viewModelJust.getData().getValue().size() == 1) {//如果当前还未添加条件
            // Types seen in this class: 0 is a manual rule, 1 is the time row, 2 is a device row;
            // a single first row of any other type makes the add button do nothing.
            int type = viewModelJust.getData().getValue().get(0).getType();
            if (type == 0) {
                toastUtils.showErrorWithStatus(R.string.manual_condition_can_not_add);
            } else if (type == 1
                    || SmartStateManager.getInstance().isLightCondition()
                    || SmartStateManager.getInstance().isLightAdjustPanelCondition()
                    || SmartStateManager.getInstance().isCurtainSwitchCondition()) {//计时器则只能添加其它条件
                // A type-1 first row, or a light, light-adjust panel or curtain switch condition,
                // can only be combined with any-logic, so the dialog offers that one choice;
                // picking it stores status "or" and opens the add screen with add UI state 2.
                BottomDialog dialog = new BottomDialog.Builder(this)
                        .setTitle(R.string.select_condition)
                        .setButtonTop(R.string.any_condition)
                        .setButtonBottom(R.string.cancel)
                        .build();
                dialog.setNavigation(new BottomDialogNavigation() {
                    @Override
                    public void onClickTop() {
                        SmartStateManager.getInstance().getSmartData().setConditionStatus("or");
                        openAdd(false, true);
                    }

                    @Override
                    public void onClickBottom() {
                    }
                });
                dialog.show(this);
            } else if (type == 2) {//如果是添加设备动作条件，则要提示选择all，还是any
                BottomDialog dialog = new BottomDialog.Builder(this)
                        .setTitle(R.string.select_condition)
                        .setButtonTop(R.string.all_condition)
                        .setButtonMiddle(R.string.any_condition)
                        .setButtonBottom(R.string.cancel)
                        .setIconTop(R.drawable.list_ic_all)
                        .setIconMiddle(R.drawable.list_ic_any)
                        .build();
                // All (top) stores "and" and opens the add screen with add UI state 2; any
                // (middle) stores "or" and opens it with add UI state 1.
                dialog.setNavigation(new BottomDialogMiddleNavigation() {
                    @Override
                    public void onClickTop() {
                        SmartStateManager.getInstance().getSmartData().setConditionStatus("and");
                        openAdd(false, true);
                    }

                    @Override
                    public void onClickMiddle() {
                        SmartStateManager.getInstance().getSmartData().setConditionStatus("or");
                        openAdd(true, true);
                    }

                    @Override
                    public void onClickBottom() {
                    }
                });
                dialog.show(this);
            }
        } else {//如果之前就已选过all，则not show
            // With two or more rows, status "and" goes straight to the add screen with state 2;
            // otherwise any-mode (state 1) is used unless a type-1 row exists. Example: rows [type
            // 1, type 2] give state 2, rows [type 2, type 2] give state 1.
            if ("and".equals(SmartStateManager.getInstance().getSmartData().getConditionStatus())) {
                openAdd(false, true);
            } else {
                boolean isAny = true;
                List<SmartCreateModel> list = viewModelJust.getData().getValue();
                for (SmartCreateModel model : list) {
                    if (model.getType() == 1) {
                        isAny = false;
                        break;
                    }
                }
                openAdd(isAny, true);
            }
        }
    }

    private void addExecuteData() {
        openAdd(false, false);
    }

    private void openAdd(boolean isAny, boolean isCondition) {
        // The first value is 1 for any and 2 otherwise; the second is 0 for a condition and 1 for
        // an execute action, which SmartDeviceActivity reads back through
        // getAddUiState().getDevice() to choose the list a new item joins.
        SmartStateManager.getInstance().setAddUiState(isAny ? 1 : 2, isCondition ? 0 : 1);
        startActivity(new Intent(this, SmartAddActivity.class));
    }


    /**
     * just设备跳转事件
     */
    private void onClickJust(int position) {

        int type = viewModelJust.getData().getValue().get(position).getType();
        // Row types other than 1 and 2 open nothing.
        if (type == 1) {
            startActivity(new Intent(this, SmartTimeActivity.class));
        } else if (type == 2) {//设备跳转
            boolean isTime = SmartStateManager.getInstance().getSmartData().isTime();
            // Device rows map to getCondition() entries, but when the rule has a time the first
            // row is the time row, so the index shifts by one: with a time, row 2 edits condition
            // 1, without one it edits condition 2.
            int positionCondition = isTime ? position - 1 : position;
            //由于从SmartCreateActivity添加设备，不经过SmartAddActivity直接跳转进去，所以先设置当前修改的条件
            SmartStateManager.getInstance().setSmartConditionData(SmartStateManager.getInstance().getSmartData().getCondition().get(positionCondition));
            modifyCondition(viewModelJust.getData().getValue().get(position).getDeviceType(), viewModelJust.getData().getValue().get(position).getDeviceName());
        }
    }

    /**
     * Execute设备跳转事件
     */
    private void onClickExecute(int position) {
        int modeIdsSize = SmartStateManager.getInstance().getSmartData().getModeIds().size();
        // The execute list shows mode ids first and then results. Example: with 2 mode ids, row 3
        // maps to result 1. A mode row has no result, so it opens nothing here.
        int positionResult = position - modeIdsSize;
        if (positionResult < 0) {
            return;
        }
        //由于从SmartCreateActivity添加设备，不经过SmartAddActivity直接跳转进去，所以先设置当前修改的条件
        SmartStateManager.getInstance().setSmartConditionData(SmartStateManager.getInstance().getSmartData().getResult().get(positionResult));
        // The device type and name come from the execute list row itself, while the condition
        // object comes from the shifted index into getResult().
        modifyCondition(viewModelExecute.getData().getValue().get(position).getDeviceType(), viewModelExecute.getData().getValue().get(position).getDeviceName());
    }

    private void modifyCondition(String deviceType, String name) {
        // SmartDevice.getCondition results 0 and 1 both open the switch editor; otherwise the
        // device type string picks the screen, and a type matching no case opens nothing.
        int condition = SmartDevice.getCondition(deviceType);
        if (condition == 0 || condition == 1) {
            Intent intent = new Intent(SmartCreateActivity.this, SmartSwitchActivity.class);
            intent.putExtra("name", name);
            startActivity(intent);
            return;
        }
        switch (deviceType) {
            case "Light2":
            case "Light3":
            case "RelayPannel":
                Intent intentLight = new Intent(SmartCreateActivity.this, SmartLightsActivity.class);
                intentLight.putExtra("name", name);
                // lightNum is 2 only for Light2; Light3 and RelayPannel both get 3.
                intentLight.putExtra("lightNum", deviceType.equals("Light2") ? 2 : 3);
                startActivity(intentLight);
                break;
            case "LightAdjustPannel":
            case "Downlight":
                Intent intentAdjustPanel = new Intent(SmartCreateActivity.this, SmartAdjustLightPanelActivity.class);
                intentAdjustPanel.putExtra("name", name);
                startActivity(intentAdjustPanel);
                break;
        }
    }

    private void startPeriod() {
        startActivity(new Intent(this, SmartPeriodActivity.class));
    }

    /**
     * just删除某个条件
     */
    private void onDeleteJust(int position) {
        if (viewModelJust.getData().getValue().size() <= 1) {//最后一个不让删除
            toastUtils.showErrorWithStatus(R.string.last_one_un_delete);
        } else {
            int type = viewModelJust.getData().getValue().get(position).getType();
            // Deleting the type-1 row clears the rule's time instead of removing a list entry; a
            // type-2 row removes its condition with the same time-row shift used in onClickJust.
            if (type == 1) {
                SmartStateManager.getInstance().getSmartData().clearTime();
            } else if (type == 2) {
                boolean isTime = SmartStateManager.getInstance().getSmartData().isTime();
                SmartStateManager.getInstance().getSmartData().getCondition().remove(isTime ? position - 1 : position);//减去时间条件
            }
            //更新TopBar
            SmartStateManager.getInstance().getCreateUIState().setState(1);
            // State 1 marks the rule as edited so the top bar shows Save, and initData then
            // rebuilds both lists and row visibility from the changed state.
            initData();
        }
    }

    /**
     * Execute删除某个条件
     */
    private void onDeleteExecute(int position) {
        if (viewModelExecute.getData().getValue().size() <= 1) {//最后一个不让删除
            toastUtils.showErrorWithStatus(R.string.last_one_un_delete);
        } else {
            List<SmartAutoManualData> modeIds = SmartStateManager.getInstance().getSmartData().getModeIds();
            int modeIdsSize = modeIds.size();
            // Rows below modeIdsSize are mode ids and the rest are results. Example: with 2 mode
            // ids, deleting row index 4 removes result index 2.
            if (position < modeIdsSize) {
                modeIds.remove(position);
            } else {
                SmartStateManager.getInstance().getSmartData().getResult().remove(position - modeIdsSize);
            }
            //更新TopBar
            SmartStateManager.getInstance().getCreateUIState().setState(1);
            initData();
        }
    }

    /**
     * 保存智能
     */
    private void saveSmart() {
        // Save paths are tried in this order: panel condition, manual rule (first row of type 0),
        // then everything else as an auto rule. Each success clears SmartListManager and closes
        // this screen; each failure shows the error text and leaves the screen open.
        if (SmartStateManager.getInstance().isPannelCondition()) {//1.如果是Pannel条件
            SmartPanelData smartPanelData = SmartPanelData.from(SmartStateManager.getInstance().getSmartData());
            // SmartPanelData.from can return null, and then no request is sent and only a
            // save-failed toast is shown.
            if (smartPanelData != null) {
                SmartPanelData.Request.request(smartPanelData, new SmartPanelData.Response<SmartPanelData>() {
                    @Override
                    protected void onSuccessRsp(SmartPanelData data) {
                        SmartListManager.getInstance().clear();
                        finish();
                    }

                    @Override
                    protected void onFail(String error) {
                        toastUtils.showErrorWithStatus(error);
                    }
                });
            } else {
                toastUtils.showErrorWithStatus(R.string.save_fail);
            }
        } else {
            if (viewModelJust.getData().getValue().get(0).getType() == 0) {//2.如果是手动执行
                SmartManualData.Request.request(SmartManualData.from(SmartStateManager.getInstance().getSmartData()), new SmartManualData.Response<SmartManualData>() {
                    @Override
                    protected void onSuccessRsp(SmartManualData data) {
                        SmartListManager.getInstance().clear();
                        finish();
                    }

                    @Override
                    protected void onFail(String error) {
                        toastUtils.showErrorWithStatus(error);
                    }
                });
            } else {//3.如果是自动执行
                SmartAutoData.Request.request(SmartAutoData.from(SmartStateManager.getInstance().getSmartData()), new SmartAutoData.Response() {
                    @Override
                    protected void onSuccess(String response) {
                        SmartListManager.getInstance().clear();
                        finish();
                    }

                    @Override
                    protected void onFail(String error) {
                        toastUtils.showErrorWithStatus(error);
                    }
                });
            }
        }
    }

    private void modifyName() {
        // The field starts with getTempName. An empty entry shows an error and stores nothing; a
        // non-empty one becomes the rule name and saving starts at once.
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setTitle(R.string.smart_name)
                .setEditContent(SmartStateManager.getInstance().getSmartData().getTempName())
                .build();
        dialog.setNavigation(new CommonDialogEditNavigation() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight(String text) {
                if (TextUtils.isEmpty(text)) {
                    toastUtils.showErrorWithStatus(R.string.txt_input_nonnull);
                } else {
                    SmartStateManager.getInstance().getSmartData().setName(text);
                    saveSmart();
                }
            }
        });
        dialog.show(this);
    }

    @Override
    public void onRightClick() {
        if (SmartStateManager.getInstance().getCreateUIState().getState() == 1) {//保存

            // For a light-adjust panel condition, saving needs at least one result of type
            // "Downlight"; without one an info toast stops the save.
            if (SmartStateManager.getInstance().isLightAdjustPanelCondition()) {
                boolean isContain = false;
                List<SmartConditionData> list = SmartStateManager.getInstance().getSmartData().getResult();
                for (SmartConditionData conditionData : list) {
                    if (conditionData.getType().equals("Downlight")) {
                        isContain = true;
                        break;
                    }
                }
                if (!isContain) {
                    toastUtils.showInfoWithStatus(R.string.no_light_adjust_panel);
                    return;
                }
            }

            if (SmartStateManager.getInstance().getSmartData().getName() == null) {//如果为新建的
                // Gateway and WifiGateway equipment from every room of the current family become
                // the choices; a null room list or equipment list is skipped.
                List<FamilyInfoData.Room> roomList = FamilyInfoManager.getInstance().getCurrentFamilyInfoData().getHouse().getRooms();
                List<GatewayItemModel> list = new ArrayList<>();
                if (roomList != null) {
                    for (FamilyInfoData.Room room : roomList) {
                        List<FamilyInfoData.Equipment> equipmentList = room.getEquipments();
                        if (equipmentList != null) {
                            for (FamilyInfoData.Equipment equipment : equipmentList) {
                                if (equipment.getEquipmentType().equals("Gateway") || equipment.getEquipmentType().equals("WifiGateway")) {
                                    list.add(new GatewayItemModel(equipment.getName(), equipment.getHostId(), false));
                                }
                            }
                        }
                    }
                }

                // The gateway picker appears only for a manual rule with more than one gateway;
                // picking one stores its host id and then opens the name dialog, and a null pick
                // does nothing. Auto rules, or families with zero or one gateway, go straight to
                // naming.
                if (viewModelJust.getData().getValue().get(0).getType() == 0 && list.size() > 1) {//手动执行
                    //弹出选择网关弹窗
                    GatewayListDialog dialog = GatewayListDialog.newInstance(list);
                    dialog.setmGatewayListDialogNavigation((GatewayItemModel model) -> {
                        if (model != null) {
                            SmartStateManager.getInstance().getSmartData().setHostId(model.getHostId());
                            modifyName();
                        }
                    });
                    dialog.show(this);
                } else {
                    modifyName();
                }
            } else {
                // A rule that already has a name is saved directly with no gateway or name prompt.
                saveSmart();
            }
        } else {//设置
            startActivity(new Intent(this, SmartSettingActivity.class));
        }
    }


}
