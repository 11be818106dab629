/*
 * Callbacks for the system-message list: agree or refuse on a row, refresh done, and a toast
 * carrying one of the state codes.
 */
package com.velrifen.icasa.info.navigations;

public interface SystemInfoNavigation {

    int STATE_MSG = 0;
    int STATE_AGREE_SUCCESS = 1;
    int STATE_REFUSE_SUCCESS = 2;

    void onAgree(int position);

    void onRefuse(int position);

    void onRefreshComplete();

    void toast(int state, String message);
}
