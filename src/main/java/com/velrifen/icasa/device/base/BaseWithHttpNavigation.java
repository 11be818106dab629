/*
 * Navigation contract for screens that report HTTP request progress: requestStatusCallback
 * receives one of the type constants and one of the state constants.
 */
package com.velrifen.icasa.device.base;

import com.velrifen.icasa.mvvmcomponent.baseclass.BaseNavigation;

public interface BaseWithHttpNavigation extends BaseNavigation {

    /*请求类型*/
    int TYPE_DISCARD = 0;//废类型

    int TYPE_1 = 1;
    int TYPE_2 = 2;

    int TYPE_3 = 3;

    /*请求状态码*/
    int STATE_SUCCESS = 0;

    int STATE_START = 1;
    int STATE_FAILED = 2;
    int STATE_ERROR = 3;

    void requestStatusCallback(int type, int state);
}
