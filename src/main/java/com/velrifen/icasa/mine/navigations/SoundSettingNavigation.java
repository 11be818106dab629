/*
 * Callback the sound-setting list uses to report which row position was tapped.
 */
package com.velrifen.icasa.mine.navigations;

public interface SoundSettingNavigation {

    /**
     * 选中项点击事件
     */
    void onClick(int position);
}
