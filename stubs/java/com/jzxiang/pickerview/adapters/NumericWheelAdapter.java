package com.jzxiang.pickerview.adapters;

/**
 * Stand-in for jzxiang TimePickerDialog's NumericWheelAdapter (com.jzxiang.pickerview.adapters): the project only
 * names it as a field type, so it holds nothing.
 */
public class NumericWheelAdapter {
}
