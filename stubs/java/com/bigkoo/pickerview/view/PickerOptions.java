package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Stand-in for Android-PickerView (bigkoo): what the builders collect for the picker views. */
public class PickerOptions {
    public int layoutRes;
    public CustomListener customListener;
    public String submitText;
    public String cancelText;
    public boolean outSideCancelable = true;
    public float lineSpacingMultiplier = 1.6f;
    public boolean[] cyclic = new boolean[3];
    public int[] selectOptions = new int[3];
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Labels default to empty here, so items show bare numbers; the library falls back to its own
     * year, month, day, hour, minute and second labels when none are set.
     */
    public String[] labels = {"", "", "", "", "", ""};
}
