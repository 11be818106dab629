package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.List;

/**
 * Stand-in for Android-PickerView (bigkoo): a dialog with a cancel / submit bar over a row of wheels (the
 * WheelPicker stand-in). A layout given with a CustomListener is shown above the wheels and handed to it.
 */
public abstract class BasePickerView {
    protected final Context mContext;
    protected final PickerOptions mOptions;
    protected final LinearLayout mWheels;
    private final Dialog mDialog;

    protected BasePickerView(Context context, PickerOptions options) {
        mContext = context;
        mOptions = options;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // With a custom layout the picker has no submit button, and no public call here reaches
        // onSubmit, so the select listener is never called; in the library the custom layout must
        // hold the wheel layout itself, and its own buttons call returnData() to report the
        // choice.
        if (options.customListener != null && options.layoutRes != 0) {
            options.customListener.customLayout(LayoutInflater.from(context).inflate(options.layoutRes, root, true));
        } else {
            LinearLayout bar = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setText(options.cancelText != null ? options.cancelText : context.getString(android.R.string.cancel));
            cancel.setOnClickListener(v -> dismiss());
            Button submit = new Button(context);
            submit.setText(options.submitText != null ? options.submitText : context.getString(android.R.string.ok));
            submit.setOnClickListener(v -> {
                onSubmit(v);
                dismiss();
            });
            bar.addView(cancel, new LinearLayout.LayoutParams(0, -2, 1));
            bar.addView(submit, new LinearLayout.LayoutParams(0, -2, 1));
            root.addView(bar);
        }
        mWheels = new LinearLayout(context);
        mWheels.setGravity(Gravity.CENTER);
        root.addView(mWheels);
        // The picker is always a Dialog here; the library by default adds it to the bottom of the
        // activity's decor view and uses a dialog only when told to.
        mDialog = new Dialog(context);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
    }

    /** Replaces the wheels by one per list, each starting at the given position. */
    protected WheelPicker[] setWheels(List<?>[] lists, int[] positions, boolean[] cyclic) {
        mWheels.removeAllViews();
        WheelPicker[] wheels = new WheelPicker[lists.length];
        for (int i = 0; i < lists.length; i++) {
            WheelPicker wheel = new WheelPicker(mContext);
            int size = (int) (wheel.getResources().getDisplayMetrics().scaledDensity * 18);
            wheel.setItemTextSize(size);
            wheel.setItemSpace((int) (size * (mOptions.lineSpacingMultiplier - 1)));
            wheel.setData(lists[i]);
            wheel.setCyclic(cyclic[i]);
            wheel.setSelectedItemPosition(positions[i]);
            mWheels.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
            wheels[i] = wheel;
        }
        return wheels;
    }

    protected abstract void onSubmit(View v);

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }
}
