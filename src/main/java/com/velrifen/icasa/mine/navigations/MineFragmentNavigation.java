/*
 * Callback contract through which the profile screen's view model asks its view to show a short
 * toast message.
 */
package com.velrifen.icasa.mine.navigations;

import com.velrifen.icasa.mvvmcomponent.baseclass.BaseNavigation;

public interface MineFragmentNavigation extends BaseNavigation {

    /**
     * 弹出Toast提示
     */
    void toast(String msg);
}
