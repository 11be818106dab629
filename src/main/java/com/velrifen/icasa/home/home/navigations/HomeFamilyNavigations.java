/*
 * Callback contract the family view uses to report a tap on family settings.
 */
package com.velrifen.icasa.home.home.navigations;

import com.velrifen.icasa.mvvmcomponent.baseclass.BaseNavigation;

public interface HomeFamilyNavigations extends BaseNavigation{
    void clickFamilySetting();
}
