/*
 * Holds everything the dialog layout displays: texts, colors, icon ids and a visibility value for
 * the title, each button and each icon. The from method builds an instance and derives every
 * visibility from its inputs. A view whose text is null or empty, or whose icon id is 0, is GONE;
 * all others are VISIBLE. The other members are plain getters and setters that the bound layout
 * can read.
 */
package com.velrifen.icasa.commoncomponent.bottomdialog;

import android.text.TextUtils;
import android.view.View;

public class BottomDialogModel {

    private String title;

    private String buttonTop;

    private String buttonBottom;

    private String buttonMiddle;

    private int colorTop;

    private int colorBottom;

    private int colorMiddle;

    /**
     * Holds View.VISIBLE or View.GONE, set by from according to the title text; the other
     * visibility fields follow the same rule for their own text or icon.
     */
    private int titleVisible;

    private int topButtonVisible;

    private int bottomButtonVisible;

    private int middleButtonVisible;

    /**
     * Icon resource id; 0 means no icon and makes from hide the matching icon view.
     */
    private int iconTop;

    private int iconMiddle;

    private int topIconVisible;

    private int middleIconVisible;

    /**
     * Copies the values as given and computes the visibilities from them. Example: title "" and
     * buttonTop "Delete" with iconTop 0 give titleVisible GONE, topButtonVisible VISIBLE and
     * topIconVisible GONE. Colors have no visibility of their own and are stored unchanged.
     */
    public static BottomDialogModel from(String title, String buttonTop,
                                         String buttonBottom, String buttonMiddle,
                                         int colorTop, int colorBottom, int colorMiddle,
                                         int iconTop, int iconMiddle) {

        BottomDialogModel model = new BottomDialogModel();
        model.setTitle(title);
        model.setButtonTop(buttonTop);
        model.setButtonBottom(buttonBottom);
        model.setButtonMiddle(buttonMiddle);
        model.setColorTop(colorTop);
        model.setColorBottom(colorBottom);
        model.setColorMiddle(colorMiddle);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view.
        model.setTitleVisible(TextUtils.isEmpty(title)
                ? View.GONE : View.VISIBLE);
        model.setTopButtonVisible(TextUtils.isEmpty(buttonTop)
                ? View.GONE : View.VISIBLE);
        model.setBottomButtonVisible(TextUtils.isEmpty(buttonBottom)
                ? View.GONE : View.VISIBLE);
        model.setMiddleButtonVisible(TextUtils.isEmpty(buttonMiddle)
                ? View.GONE : View.VISIBLE);
        model.setIconTop(iconTop);
        model.setIconMiddle(iconMiddle);
        // Icons have no text to test, so an id of 0 marks an absent icon.
        model.setTopIconVisible(iconTop == 0
                ? View.GONE : View.VISIBLE);
        model.setMiddleIconVisible(iconMiddle == 0
                ? View.GONE : View.VISIBLE);
        return model;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Changing a text or icon through its setter does not update the matching visibility; only
     * from derives visibilities.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonTop() {
        return buttonTop;
    }

    public void setButtonTop(String buttonTop) {
        this.buttonTop = buttonTop;
    }

    public String getButtonBottom() {
        return buttonBottom;
    }

    public void setButtonBottom(String buttonBottom) {
        this.buttonBottom = buttonBottom;
    }

    public String getButtonMiddle() {
        return buttonMiddle;
    }

    public void setButtonMiddle(String buttonMiddle) {
        this.buttonMiddle = buttonMiddle;
    }

    public int getColorTop() {
        return colorTop;
    }

    public void setColorTop(int colorTop) {
        this.colorTop = colorTop;
    }

    public int getColorBottom() {
        return colorBottom;
    }

    public void setColorBottom(int colorBottom) {
        this.colorBottom = colorBottom;
    }

    public int getColorMiddle() {
        return colorMiddle;
    }

    public void setColorMiddle(int colorMiddle) {
        this.colorMiddle = colorMiddle;
    }

    public int getTitleVisible() {
        return titleVisible;
    }

    public void setTitleVisible(int titleVisible) {
        this.titleVisible = titleVisible;
    }

    public int getTopButtonVisible() {
        return topButtonVisible;
    }

    public void setTopButtonVisible(int topButtonVisible) {
        this.topButtonVisible = topButtonVisible;
    }

    public int getBottomButtonVisible() {
        return bottomButtonVisible;
    }

    public void setBottomButtonVisible(int bottomButtonVisible) {
        this.bottomButtonVisible = bottomButtonVisible;
    }


    public int getMiddleButtonVisible() {
        return middleButtonVisible;
    }

    public void setMiddleButtonVisible(int middleButtonVisible) {
        this.middleButtonVisible = middleButtonVisible;
    }

    public int getIconTop() {
        return iconTop;
    }

    public void setIconTop(int iconTop) {
        this.iconTop = iconTop;
    }

    public int getIconMiddle() {
        return iconMiddle;
    }

    public void setIconMiddle(int iconMiddle) {
        this.iconMiddle = iconMiddle;
    }

    public int getTopIconVisible() {
        return topIconVisible;
    }

    public void setTopIconVisible(int topIconVisible) {
        this.topIconVisible = topIconVisible;
    }

    public int getMiddleIconVisible() {
        return middleIconVisible;
    }

    public void setMiddleIconVisible(int middleIconVisible) {
        this.middleIconVisible = middleIconVisible;
    }
}
