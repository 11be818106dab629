/*
 * Presents a list of gateways in a dialog so the user can pick one. newInstance stores the list in
 * the fragment arguments, initView reads it back into a GatewayAdapter, and item taps mark a
 * selection in that adapter. The right button dismisses the dialog and hands the selected item to
 * the GatewayListDialogNavigation, while the left button only dismisses. The adapter exists only
 * after the view is created, so setData needs onCreateView to have run, and the navigation must be
 * set before the right button is tapped.
 */
package com.velrifen.icasa.home.device.views;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.home.device.adapters.GatewayAdapter;
import com.velrifen.icasa.home.device.models.GatewayItemModel;
import com.velrifen.icasa.home.device.navigations.GatewayListDialogNavigation;
import com.velrifen.icasa.home.home.navigations.MyOnItemClickLinstener;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class GatewayListDialog extends DialogFragment {
    private View mView;
    private GatewayListDialogNavigation mGatewayListDialogNavigation;
    private GatewayAdapter gatewayAdapter;

    public void setmGatewayListDialogNavigation(GatewayListDialogNavigation mGatewayListDialogNavigation) {
        this.mGatewayListDialogNavigation = mGatewayListDialogNavigation;
    }

    public static GatewayListDialog newInstance(List<GatewayItemModel> data) {
        GatewayListDialog gatewayListDialog = new GatewayListDialog();
        Bundle b = new Bundle();
        // The cast requires the list's actual class to be Serializable, such as ArrayList; any
        // other list class throws a ClassCastException here.
        b.putSerializable("data", (Serializable) data);
        gatewayListDialog.setArguments(b);
        return gatewayListDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, which is why
        // this runs at the start of onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        // Entry and exit animations come from the CommonDialogAnim style, and the rounded-corner
        // drawable replaces the default window background.
        lp.windowAnimations = R.style.CommonDialogAnim;
        window.setAttributes(lp);

        window.setBackgroundDrawableResource(R.drawable.bg_dialog_corner);

        mView = inflater.inflate(R.layout.dialog_gateway_list, container, false);
        initView(mView);
        return mView;
    }

    private void initView(View v) {
        v.findViewById(R.id.tv_button_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        TextView tvOk = (TextView) v.findViewById(R.id.tv_button_right);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss runs before the callback, so the navigation receives the selected item
                // while the dialog is already closing.
                dismiss();
                mGatewayListDialogNavigation.onClickOk(gatewayAdapter.getSelectedItem());
            }
        });
        RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rvChooseHost);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Reads back the list that newInstance stored. A dialog created without newInstance has no
        // arguments and fails at this line.
        List<GatewayItemModel> data = (List<GatewayItemModel>) getArguments().getSerializable("data");


        gatewayAdapter = new GatewayAdapter(data, R.layout.item_gateway, new MyOnItemClickLinstener() {
            @Override
            public void onItemClick(int pos) {
                // A tap only moves the selection; nothing is returned until the right button is
                // pressed.
                gatewayAdapter.setSelect(pos);
            }
        });

        recyclerView.setAdapter(gatewayAdapter);
    }

    public void setData(List<GatewayItemModel> data) {
        gatewayAdapter.setData(data);
    }

    public void show(FragmentActivity context) {
        show(context.getSupportFragmentManager(), null);
    }

    // Adds the dialog with commitAllowingStateLoss instead of the default commit
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            Class clazz = Class.forName("android.support.v4.app.DialogFragment");
            Object obj = clazz.getConstructor().newInstance();
            Field mDismissed = clazz.getDeclaredField(" mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(obj, false);
            Field mShownByMe = clazz.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(obj, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fragment is added without a container, so it appears as a window.
        // commitAllowingStateLoss lets this run even after the activity has saved its state, but
        // the transaction is then lost if the activity is restored.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    public GatewayAdapter getGatewayAdapter() {
        return gatewayAdapter;
    }
}
