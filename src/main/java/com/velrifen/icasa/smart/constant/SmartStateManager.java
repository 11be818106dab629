/*
 * Holds the scene currently being edited as one process-wide singleton: the SmartData draft, the
 * chosen type, condition, device or condition data, and two small UI-state holders. Most getters
 * create their object on first use, so callers get a usable object rather than null, and clear()
 * drops everything so the next getter call starts a fresh draft. The is... checks classify the
 * draft by its first condition entry, and SmartAutoData.Request uses them to choose which request
 * to send.
 */
package com.velrifen.icasa.smart.constant;

import com.velrifen.icasa.smart.datas.SmartConditionData;
import com.velrifen.icasa.smart.datas.SmartData;

public class SmartStateManager {
    /**
     * Holder idiom: the JVM creates the instance only when getInstance first touches Instance, and
     * class initialization runs once even across threads.
     */
    private static class Instance{
        static SmartStateManager instance = new SmartStateManager();
    }
    public static SmartStateManager getInstance(){
        return Instance.instance;
    }
    private SmartType smartType;
    private SmartCondition smartCondition;
    private SmartDevice smartDevice;
    private SmartData smartData;
    private SmartConditionData smartConditionData;
    private CreateUIState createUIState;
    private AddUiState addUiState;

    /**
     * Non-static inner class, so each instance belongs to the manager that created it; state is
     * STATE_NORMAL until set.
     */
    public class CreateUIState{
        public static final int STATE_NORMAL = 0;
        public static final int STATE_SAVE = 1;
        private int state = STATE_NORMAL;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
    /**
     * state and device are independent values whose constant groups both start at 0, and the
     * setters store any int as given.
     */
    public class AddUiState{
        public static final int STATE_MANUAL_TIME_DEVICE= 0;
        public static final int STATE_TIME_DEVICE= 1;
        public static final int STATE_DEVICE= 2;
        public static final int DEVICE_JUST = 0;
        public static final int DEVICE_EXECUTE = 1;
        private int state = STATE_MANUAL_TIME_DEVICE;
        private int device = DEVICE_JUST ;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getDevice() {
            return device;
        }

        public void setDevice(int device) {
            this.device = device;
        }
    }

    /**
     * Fields are nulled, not reset: the lazy getters rebuild SmartData, SmartType, SmartCondition
     * and both UI states on next use, while getSmartDevice and getSmartConditionData return null
     * until set again.
     */
    public void clear(){
        //清空各种
        smartData = null;
        smartDevice = null;
        smartConditionData = null;
        smartType = null;
        smartCondition = null;
        createUIState = null;
        addUiState = null;
    }



    /**
     * Creating the draft here lets the checks below call getSmartData() once and then read the
     * field directly.
     */
    public SmartData getSmartData() {
        if(smartData ==null){
            smartData = new SmartData();
        }
        return smartData;
    }

    public void setSmartData(SmartData smartData) {
        this.smartData = smartData;
    }

    public SmartDevice getSmartDevice() {
        return smartDevice;
    }

    /**
     * Choosing a device discards any condition data, and setSmartConditionData does the reverse,
     * so after either setter at most one of the two is non-null.
     */
    public void setSmartDevice(SmartDevice smartDevice) {
        this.smartDevice = smartDevice;
        this.smartConditionData = null;
    }


    public SmartConditionData getSmartConditionData() {
        return smartConditionData;
    }

    public void setSmartConditionData(SmartConditionData smartConditionData) {
        this.smartConditionData = smartConditionData;
        this.smartDevice = null;
    }


    public SmartType getSmartType() {
        if(smartType ==null){
            smartType = new SmartType();
        }
        return smartType;
    }

    public void setSmartType(SmartType smartType) {
        this.smartType = smartType;
    }

    /**
     * Reuses the current SmartType, creating one if there is none, and changes only its type, so
     * its other fields are kept; the int overloads of setSmartCondition, setCreateUIState and
     * setAddUiState follow the same rule.
     */
    public void setSmartType(int type) {
        this.smartType = getSmartType();
        this.smartType.setType(type);
    }

    public SmartCondition getSmartCondition() {
        if(smartCondition ==null){
            smartCondition = new SmartCondition();
        }
        return smartCondition;
    }

    public void setSmartCondition(SmartCondition smartCondition) {
        this.smartCondition = smartCondition;
    }

    public void setSmartCondition(int condition) {
        this.smartCondition = getSmartCondition();
        this.smartCondition.setCondition(condition);
    }


    public CreateUIState getCreateUIState() {
        if(createUIState==null){
            this.createUIState = new CreateUIState();
        }
        return createUIState;
    }

    public void setCreateUIState(CreateUIState createUIState) {
        this.createUIState = createUIState;
    }

    public void setCreateUIState(int state) {
        this.createUIState = getCreateUIState();
        this.createUIState.setState(state);
    }


    public AddUiState getAddUiState() {
        if(addUiState==null){
            this.addUiState = new AddUiState();
        }
        return addUiState;
    }

    public void setAddUiState(AddUiState addUiState) {
        this.addUiState = addUiState;
    }

    public void setAddUiState(int state,int device) {
        this.addUiState = getAddUiState();
        this.addUiState.setState(state);
        this.addUiState.setDevice(device);
    }

    //第一次添加给前台使用
    public boolean isFirstAdd() {
        // getSmartData() must be evaluated first because it guarantees smartData is non-null
        // before the second operand reads the field; true only with no results and no linked
        // manual-scene ids.
        if(getSmartData().getResult().size() == 0 && !smartData.isAutoManualExist()){
            return true;
        }
        return false;
    }

    //没有条件、定时和反应时为手动场景
    public boolean isManualCondition() {
        // Same ordering need; timed means type is set and repeat is non-empty, as isTime checks.
        return getSmartData().getCondition().size()==0 && !smartData.isTime() &&smartData.getReaction() == null ;
    }

    /**
     * An empty condition list short-circuits to false before get(0) is reached; only the first
     * condition is examined.
     */
    public boolean isLightAdjustPanelCondition(){
        return getSmartData().getCondition().size()>0  && smartData.getCondition().get(0).getType().equals("LightAdjustPannel");
    }

    public boolean isCurtainSwitchCondition(){
        return getSmartData().getCondition().size()>0  && (smartData.getCondition().get(0).getType().equals("CurtainSwitch") || smartData.getCondition().get(0).getType().equals("CurtainSwitch2"));
    }

    //判断是否为手动场景 条件为开，手动恢复
    public boolean isPannelCondition() {
        // Requires exactly one condition: "Pannel" always qualifies, while "RelayPannel" qualifies
        // only when its value state is the string "4". Zero or several conditions give false.
        boolean hasManual = false;
        if(getSmartData().getCondition().size()==1){
            //四键面板
            if(smartData.getCondition().get(0).getType().equals("Pannel")){
                hasManual = true;
            }
            //RelayPannel 面板状态为4时视为恢复模式
            else if(smartData.getCondition().get(0).getType().equals("RelayPannel")){
                if(smartData.getCondition().get(0).getValue() !=null && smartData.getCondition().get(0).getValue().getState()!=null &&  smartData.getCondition().get(0).getValue().getState().equals(String.valueOf(4))){
                    hasManual = true;
                }
            }
        }
        return hasManual;
    }

    /**
     * Looks only at the first condition of a non-empty list. For RelayPannel the state test is the
     * reverse of isPannelCondition: a missing value, a missing state or any state other than "4"
     * counts as a light condition.
     */
    public boolean isLightCondition() {
        if (getSmartData().getCondition().size() > 0) {
            //如果是灯分类下的设备，就是灯条件
            if(SmartDevice.isLightCategory(smartData.getCondition().get(0).getType())){
                return true;
            } else {
                if (smartData.getCondition().get(0).getType().equals("RelayPannel")) {
                    if (smartData.getCondition().get(0).getValue() == null || smartData.getCondition().get(0).getValue().getState() == null ||  !smartData.getCondition().get(0).getValue().getState().equals(String.valueOf(4))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
