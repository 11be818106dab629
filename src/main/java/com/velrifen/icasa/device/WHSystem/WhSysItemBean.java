/*
 * Mutable holder for one zone name. The screen copies these by text to keep the committed and
 * edited lists apart.
 */
package com.velrifen.icasa.device.WHSystem;

/**
 * Editable title of one room in the air system's room list.
 */
public class WhSysItemBean {
    private String text;

    public WhSysItemBean(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
