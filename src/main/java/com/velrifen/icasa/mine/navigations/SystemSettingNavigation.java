/*
 * Callbacks through which system settings report a successful logout or show a toast.
 */
package com.velrifen.icasa.mine.navigations;

public interface SystemSettingNavigation {

    /**
     * 退出成功
     */
    void onLogoutSuccess();

    /**
     * Toast提示
     */
    void toast(String msg);
}
