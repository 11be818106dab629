/*
 * Callbacks that home screen views invoke to report a family chosen by position and taps on
 * settings, home, family and add.
 */
package com.velrifen.icasa.home.home.navigations;

import com.velrifen.icasa.mvvmcomponent.baseclass.BaseNavigation;

public interface HomeFragmentNavigations extends BaseNavigation {
    void clickFamilySetting();

    void onChooseFamily(int position);

    void clickHome();

    void clickMyFamily();

    void clickAdd();

}
