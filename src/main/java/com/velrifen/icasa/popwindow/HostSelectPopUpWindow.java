/*
 * Popup for choosing a gateway. It is shown before results arrive, and setData then fills one row
 * per gateway. A row tap or the cancel button dismisses it and hands the chosen GatewayInfo, or
 * null, to ClickResultListener.
 */
package com.velrifen.icasa.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.model.GatewayInfo;

import java.util.List;

/**
 * 本地登录时选择网关的弹窗：先显示“正在搜索”，扫描结束后列出网关
 */
public class HostSelectPopUpWindow extends PopupWindow {

    public interface ClickResultListener {
        /**
         * 选中的网关，取消时为 null
         */
        void result(GatewayInfo info);
    }

    private final Activity mActivity;
    private final ClickResultListener mListener;
    private final TextView mTvState;
    private final LinearLayout mLayoutHosts;

    public HostSelectPopUpWindow(Activity activity, ClickResultListener listener) {
        super(activity);
        mActivity = activity;
        mListener = listener;
        View view = LayoutInflater.from(activity).inflate(R.layout.popwindow_host_select, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Uses a fully transparent background, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        mTvState = view.findViewById(R.id.tv_host_state);
        mLayoutHosts = view.findViewById(R.id.layout_hosts);
        view.findViewById(R.id.tv_host_cancel).setOnClickListener(v -> select(null));
    }

    public void setData(List<GatewayInfo> infos) {
        // Clears earlier rows so repeated calls show only the latest list; an empty list only
        // shows the host_none text.
        mLayoutHosts.removeAllViews();
        mTvState.setText(infos.isEmpty() ? R.string.host_none : R.string.host_select);
        for (GatewayInfo info : infos) {
            TextView item = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.item_host_select, mLayoutHosts, false);
            // Each row shows the host name, two spaces, then the IP.
            item.setText(info.getHostName() + "  " + info.getIp());
            item.setOnClickListener(v -> select(info));
            mLayoutHosts.addView(item);
        }
    }

    private void select(GatewayInfo info) {
        // Dismisses before reporting. A dismissal by any other means, such as an outside touch,
        // never calls the listener.
        dismiss();
        mListener.result(info);
    }
}
