/*
 * Shows a full-screen guide overlay that the user can close only by tapping its home image, and
 * that tap records in shared preferences that the guide has been seen. onCreateView sizes the
 * window to the screen and turns off cancelling, and onStart then stretches the shown window to
 * fill its parent. The show overrides add the fragment with a commit that tolerates state loss.
 */
package com.velrifen.icasa.home.device.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.ScreenUtils;

import java.lang.reflect.Field;

public class GuideLayerDialog extends DialogFragment {
    private View mView;

    public static GuideLayerDialog newInstance() {
        return new GuideLayerDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_guide_layer, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.windowAnimations = R.style.CommonDialogAnim;
        // Screen-sized width and height are set here; onStart later replaces them with
        // MATCH_PARENT.
        lp.width = ScreenUtils.getScreenWidth(window.getContext());
        lp.height = ScreenUtils.getScreenHeight(window.getContext());
        window.setAttributes(lp);
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_guide_layer);
        // With cancelling turned off, neither the back key nor a touch outside dismisses the
        // dialog, so the image tap is the only way out.
        setCancelable(false);
        initView(mView);
        return mView;
    }

    private void initView(View v) {
        v.findViewById(R.id.ivGuideHome).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                // Stores isFirst as false in the guideLayerData file. apply changes the in-memory
                // value at once and writes it to disk in the background.
                context.getSharedPreferences("guideLayerData", Context.MODE_PRIVATE).edit()
                        .putBoolean("isFirst", false).apply();
                dismiss();
            }
        });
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
        // This is the same add as in the gateway list dialog: the fragment is added with no
        // container and committed even after the activity has saved its state.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
