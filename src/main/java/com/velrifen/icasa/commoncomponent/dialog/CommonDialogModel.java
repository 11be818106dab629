/*
 * Holds the texts and view visibilities that the common dialog layout binds to, filled from the
 * dialog's arguments Bundle. from() reads each string with an empty-string fallback, so absent or
 * null values become empty. Each visibility is GONE for empty text and VISIBLE otherwise, and the
 * edit field shows when prefilled content or a hint exists. Setters change single values; changing
 * a text does not recompute its visibility.
 */
package com.velrifen.icasa.commoncomponent.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import static com.velrifen.icasa.commoncomponent.dialog.CommonDialog.KEY_BUTTON_LEFT;
import static com.velrifen.icasa.commoncomponent.dialog.CommonDialog.KEY_BUTTON_RIGHT;
import static com.velrifen.icasa.commoncomponent.dialog.CommonDialog.KEY_CONTENT;
import static com.velrifen.icasa.commoncomponent.dialog.CommonDialog.KEY_EDIT_CONTENT;
import static com.velrifen.icasa.commoncomponent.dialog.CommonDialog.KEY_EDIT_HINT;
import static com.velrifen.icasa.commoncomponent.dialog.CommonDialog.KEY_TITLE;

public class CommonDialogModel {
    /**
     * Fallback for missing or null strings, so the texts are never null after a non-null Bundle.
     */
    private static final String NOTHING = "";
    private String title;
    private String content;
    private String editContent;
    private String editHint;
    private String buttonLeft;
    private String buttonRight;
    private int titleVisible;
    private int contentVisible;
    private int editVisible;
    private int leftButtonVisible;
    private int rightButtonVisible;

    /**
     * For a null Bundle the texts stay null and every visibility stays 0, which equals
     * View.VISIBLE.
     */
    public static CommonDialogModel from(Bundle data) {
        CommonDialogModel model = new CommonDialogModel();
        if (data != null) {
            model.title = data.getString(KEY_TITLE, NOTHING);
            model.content = data.getString(KEY_CONTENT, NOTHING);
            model.editContent = data.getString(KEY_EDIT_CONTENT, NOTHING);
            model.editHint = data.getString(KEY_EDIT_HINT, NOTHING);
            model.buttonLeft = data.getString(KEY_BUTTON_LEFT, NOTHING);
            model.buttonRight = data.getString(KEY_BUTTON_RIGHT, NOTHING);
            // For example, an empty title gives GONE, while a title of "Delete?" gives VISIBLE.
            model.titleVisible = TextUtils.isEmpty(model.title) ? View.GONE : View.VISIBLE;
            model.contentVisible = TextUtils.isEmpty(model.content) ? View.GONE : View.VISIBLE;
            model.leftButtonVisible = TextUtils.isEmpty(model.buttonLeft) ? View.GONE : View.VISIBLE;
            model.rightButtonVisible = TextUtils.isEmpty(model.buttonRight) ? View.GONE : View.VISIBLE;
            // With empty content but a hint of "Name" the field is VISIBLE; it is GONE only when
            // both are empty.
            model.editVisible = (TextUtils.isEmpty(model.editContent) && TextUtils.isEmpty(model.editHint)) ?
                    View.GONE : View.VISIBLE;
        }
        return model;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEditContent() {
        return editContent;
    }

    /**
     * Also holds the text read back by CommonDialog.onClickRight for edit listeners.
     */
    public void setEditContent(String editContent) {
        this.editContent = editContent;
    }

    public String getEditHint() {
        return editHint;
    }

    public void setEditHint(String editHint) {
        this.editHint = editHint;
    }

    public String getButtonLeft() {
        return buttonLeft;
    }

    public void setButtonLeft(String buttonLeft) {
        this.buttonLeft = buttonLeft;
    }

    public String getButtonRight() {
        return buttonRight;
    }

    public void setButtonRight(String buttonRight) {
        this.buttonRight = buttonRight;
    }

    public int getTitleVisible() {
        return titleVisible;
    }

    /**
     * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
     */
    public void setTitleVisible(int titleVisible) {
        this.titleVisible = titleVisible;
    }

    public int getContentVisible() {
        return contentVisible;
    }

    public void setContentVisible(int contentVisible) {
        this.contentVisible = contentVisible;
    }

    public int getEditVisible() {
        return editVisible;
    }

    public void setEditVisible(int editVisible) {
        this.editVisible = editVisible;
    }

    public int getLeftButtonVisible() {
        return leftButtonVisible;
    }

    public void setLeftButtonVisible(int leftButtonVisible) {
        this.leftButtonVisible = leftButtonVisible;
    }

    public int getRightButtonVisible() {
        return rightButtonVisible;
    }

    public void setRightButtonVisible(int rightButtonVisible) {
        this.rightButtonVisible = rightButtonVisible;
    }
}
