/*
 * Parses and builds "subArea::volume::on" strings for sub-area control. create requires exactly
 * three integer fields, and a third field of 1 means on. setSubAreaModel clamps the volume to 0 to
 * 15, then formats a request with the volume stepped by one or the on flag flipped.
 */
package com.velrifen.wiselibrary;

public class SubAreaModel {

    private int subArea;
    private int volume;
    private boolean on;

    private static final int MAX_VOL = 0xf;//最大值15
    private static final int MIN_VOL = 0x0;

    public static SubAreaModel create(String src) {
        if (src == null) throw new NullPointerException();
        String[] split = src.split("::");
        // Any other field count is rejected here. A non-numeric field makes parseInt throw
        // NumberFormatException in the lines below.
        if (split.length != 3) throw new RuntimeException("the data is not right:" + src);
        SubAreaModel model = new SubAreaModel();
        model.setSubArea(Integer.parseInt(split[0]));
        model.setVolume(Integer.parseInt(split[1]));
        model.setOn(Integer.parseInt(split[2]) == 1);
        return model;
    }

    public int getSubArea() {
        return subArea;
    }

    public void setSubArea(int subArea) {
        this.subArea = subArea;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    /**
     *生成SetSubAreaControl指令请求码
     * type=1 增加音量
     * type=2 减少音量
     * type=3 打开关闭
     * */
    public String setSubAreaModel(int type) {
        // Clamping writes back to the field, so an out-of-range volume stays corrected after this
        // call.
        if(this.volume > MAX_VOL) this.volume = MAX_VOL;
        if(this.volume < MIN_VOL) this.volume = MIN_VOL;
        switch (type) {
            case 1:
                // Steps up without passing 15. For example, area 2 at volume 7 and on gives
                // "2::8::1", while volume 15 stays "2::15::1".
                return subArea + "::" + ((this.volume + 1) > MAX_VOL ? MAX_VOL : (this.volume+1)) + "::" + (on ? 1 : 0);
            case 2:
                // Steps down without going below 0, so volume 0 stays at 0.
                return subArea + "::" + ((this.volume - 1) < MIN_VOL ? MIN_VOL : (this.volume-1)) + "::" + (on ? 1 : 0);
            case 3:
                // Keeps the volume and inverts the flag: on produces 0 and off produces 1.
                return subArea + "::" + volume + "::" + (on ? 0 : 1);
            default:
                // Any other type echoes the current state unchanged.
                return subArea + "::" + volume + "::" + (on ? 1 : 0);
        }
    }

    @Override
    public String toString() {
        return "SubAreaModel{" +
                "subArea=" + subArea +
                ", volume=" + volume +
                ", on=" + on +
                '}';
    }
}
