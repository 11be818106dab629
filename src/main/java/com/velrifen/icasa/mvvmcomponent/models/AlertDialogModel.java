/*
 * Holds the four texts of an alert dialog: title, left and right button labels, and body. The
 * static factory fills them from string resources, looked up through the application context,
 * according to an AlertDialogType value. The getters then pass these texts to the code that shows
 * the dialog. The fields stay mutable, so a caller can overwrite any text after creation.
 */
package com.velrifen.icasa.mvvmcomponent.models;

import com.velrifen.icasa.BaseApplication;
import com.velrifen.icasa.R;
import com.velrifen.icasa.mvvmcomponent.annotations.AlertDialogType;

public class AlertDialogModel {
    private String title;
    private String leftBtn;
    private String rightBtn;
    private String content;

    /**
     * Returns a new model on each call. A type with no case, such as MODE_NAME_EDIT or an unknown
     * int, leaves all four fields null. Only BIND_GATEWAY uses id.
     */
    public static AlertDialogModel createAlertDialogModelByType(int alertDialogType, String id) {
        AlertDialogModel alertDialogModel = new AlertDialogModel();
        switch (alertDialogType) {
            case AlertDialogType.BIND_GATEWAY:
                // Strings are resolved at call time, so they follow the locale in effect when the
                // model is built.
                alertDialogModel.setLeftBtn(BaseApplication.getContext().getString(R.string.cancel));
                alertDialogModel.setRightBtn(BaseApplication.getContext().getString(R.string.gateway_popup_apply));
                alertDialogModel.setTitle(BaseApplication.getContext().getString(R.string.text_prompt));
                // id is inserted into the resource's format placeholder by String.format.
                alertDialogModel.setContent(String.format(BaseApplication.getContext().getString(R.string.gateway_popup_content), id));
                break;
            case AlertDialogType.ENABLE_BLE:
                alertDialogModel.setLeftBtn(BaseApplication.getContext().getString(R.string.cancel));
                alertDialogModel.setRightBtn(BaseApplication.getContext().getString(R.string.alert_dialog_model_reapply));
                alertDialogModel.setTitle(BaseApplication.getContext().getString(R.string.text_prompt));
                alertDialogModel.setContent(BaseApplication.getContext().getString(R.string.alert_dialog_model_no_ble_permission));
                break;
            // Unlike the other cases, this left button uses a quit label rather than cancel.
            case AlertDialogType.PRESSURE_MEASURE_UNFINISHED:
                alertDialogModel.setLeftBtn(BaseApplication.getContext().getString(R.string.permission_manager_quit));
                alertDialogModel.setRightBtn(BaseApplication.getContext().getString(R.string.alert_dialog_model_wait_finish));
                alertDialogModel.setTitle(BaseApplication.getContext().getString(R.string.text_prompt));
                alertDialogModel.setContent(BaseApplication.getContext().getString(R.string.alter_dialog_model_unfinish));
                break;
            default:
                break;
        }
        return alertDialogModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public void setLeftBtn(String leftBtn) {
        this.leftBtn = leftBtn;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(String rightBtn) {
        this.rightBtn = rightBtn;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
