/*
 * Shows a full-width dialog pinned to the bottom of the screen, with an optional title, up to
 * three buttons, two optional icons and a color for each button. Builder packs these values into
 * the fragment's arguments, and onCreate reads them back. onCreateView then styles the window,
 * inflates the bound layout and hands the values to a view model scoped to the host activity.
 * Button clicks come back from the view model into this fragment, which dismisses itself and
 * forwards each click to the caller's listener.
 */
package com.velrifen.icasa.commoncomponent.bottomdialog;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.DialogBottomBinding;

public class BottomDialog extends DialogFragment implements BottomDialogMiddleNavigation {

    /**
     * Argument keys written by Builder.build and read back in onCreate; both sides must use the
     * same key, or that value falls back to its default.
     */
    private static final String KEY_TITLE = "title";

    private static final String KEY_BUTTON_TOP = "top";

    private static final String KEY_BUTTON_BOTTOM = "bottom";

    private static final String KEY_BUTTON_MIDDLE = "middle";

    private static final String KEY_COLOR_TOP = "color_top";

    private static final String KEY_COLOR_BOTTOM = "color_bottom";

    private static final String KEY_COLOR_MIDDLE = "color_middle";

    private static final String KEY_ICON_TOP = "icon_top";

    private static final String KEY_ICON_MIDDLE = "icon_middle";

    private String title;

    private String buttonTop;

    private String buttonBottom;

    private String buttonMiddle;

    private int colorTop;

    private int colorBottom;

    private int colorMiddle;

    private int iconTop;

    private int iconMiddle;

    private DialogBottomBinding binding;

    private BottomDialogViewModel viewModel;

    /**
     * Caller's listener; it may stay null, in which case a click only dismisses the dialog.
     */
    private BottomDialogBaseNavigation navigation;

    /**
     * getString falls back to "" when a key is missing or mapped to null, so a title never set on
     * the builder arrives as "" and BottomDialogModel then hides it. With no arguments at all, the
     * string fields stay null and the ints stay 0.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (this.getArguments() != null) {
            this.title = this.getArguments().getString(KEY_TITLE, "");
            this.buttonTop = this.getArguments().getString(KEY_BUTTON_TOP, "");
            this.buttonBottom = this.getArguments().getString(KEY_BUTTON_BOTTOM, "");
            this.buttonMiddle = this.getArguments().getString(KEY_BUTTON_MIDDLE, "");
            this.colorTop = this.getArguments().getInt(KEY_COLOR_TOP, 0);
            this.colorBottom = this.getArguments().getInt(KEY_COLOR_BOTTOM, 0);
            this.colorMiddle = this.getArguments().getInt(KEY_COLOR_MIDDLE, 0);
            this.iconTop = this.getArguments().getInt(KEY_ICON_TOP, 0);
            this.iconMiddle = this.getArguments().getInt(KEY_ICON_MIDDLE, 0);
        }
    }

    /**
     * Makes the width fill the screen and the height wrap the content; -1 and -2 are the
     * match-parent and wrap-content layout values.
     */
    public void onStart() {
        super.onStart();
        this.getDialog().getWindow().setLayout(-1, -2);
    }

    /**
     * Drops the window title, applies the BottomDialogAnim animations, anchors the window at the
     * bottom (gravity 80 is Gravity.BOTTOM) and makes its background transparent. The title
     * feature is requested here because window features must be set before the view returned below
     * becomes the dialog content.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.getDialog().requestWindowFeature(1);
        Window window = this.getDialog().getWindow();
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        params.windowAnimations = R.style.BottomDialogAnim;
        params.gravity = 80;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        this.setCancelable(true);
        this.binding = DataBindingUtil.inflate(inflater, R.layout.dialog_bottom, container, false);
        this.initData();
        return binding.getRoot();
    }

    /**
     * Runs after onCreate, so the fields already hold the arguments. The view model comes from the
     * host activity, so every BottomDialog in that activity shares one instance; initViewModel
     * overwrites it with this dialog's values and makes this dialog the click target.
     */
    private void initData() {
        this.viewModel = ViewModelProviders.of(this.getActivity()).get(BottomDialogViewModel.class);
        this.viewModel.initViewModel(this.title, this.buttonTop, this.buttonBottom, this.buttonMiddle, this.colorTop,
                this.colorBottom, this.colorMiddle, this.iconTop, this.iconMiddle);
        this.viewModel.setNavigation(this);
        this.binding.setViewModel(this.viewModel);
    }


    /**
     * The listener sits in a plain field, so it is lost if the system recreates the fragment and
     * must then be set again.
     */
    public void setNavigation(BottomDialogBaseNavigation navigation) {
        this.navigation = navigation;
    }

    public void show(FragmentManager manager) {
        this.show(manager, null);
    }

    public void show(FragmentActivity activity) {
        this.show(activity.getSupportFragmentManager(), null);
    }

    public void show(Fragment fragment) {
        this.show(fragment.getActivity().getSupportFragmentManager(), null);
    }

    /**
     * Each handler dismisses before notifying, so the listener runs while the dialog is already
     * closing.
     */
    public void onClickTop() {
        this.dismiss();
        if (navigation != null) {
            navigation.onClickTop();
        }
    }

    public void onClickBottom() {
        this.dismiss();
        if (navigation != null) {
            navigation.onClickBottom();
        }
    }

    /**
     * The click is forwarded only when the listener also implements BottomDialogMiddleNavigation;
     * otherwise a middle click just dismisses the dialog.
     */
    public void onClickMiddle() {
        this.dismiss();
        if (navigation != null && navigation instanceof BottomDialogMiddleNavigation) {
            ((BottomDialogMiddleNavigation) navigation).onClickMiddle();
        }
    }

    /**
     * Colors here are resolved color ints, not resource ids; icon ids are passed through
     * unchanged, and 0 means no icon.
     */
    public static class Builder {

        private Context context;

        private String title;

        private String buttonTop;

        private String buttonBottom;

        private String buttonMiddle;

        private int colorTop;

        private int colorBottom;

        private int colorMiddle;

        private int iconTop;

        private int iconMiddle;

        private int colorText;

        private int colorAlert;

        /**
         * Defaults: the bottom button reads the cancel string, top and middle use the alert color,
         * and bottom uses the text color.
         */
        public Builder(Context context) {
            this.context = context;
            this.setButtonBottom(R.string.cancel);
            colorText = ContextCompat.getColor(context, R.color.color_text);
            colorAlert = ContextCompat.getColor(context, R.color.color_alert);
            this.colorTop = colorAlert;
            this.colorMiddle = colorAlert;
            this.colorBottom = colorText;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int title) {
            this.title = this.context.getString(title);
            return this;
        }

        public Builder setButtonTop(String buttonTop) {
            this.buttonTop = buttonTop;
            return this;
        }

        public Builder setButtonTop(int buttonTop) {
            this.buttonTop = this.context.getString(buttonTop);
            return this;
        }

        public Builder setButtonBottom(String buttonBottom) {
            this.buttonBottom = buttonBottom;
            return this;
        }

        public Builder setButtonBottom(int buttonBottom) {
            this.buttonBottom = this.context.getString(buttonBottom);
            return this;
        }

        public Builder setButtonMiddle(String buttonMiddle) {
            this.buttonMiddle = buttonMiddle;
            return this;
        }


        /**
         * This overload, unlike the String one, also swaps the palette: top and middle get the
         * text color and bottom gets the alert color. That overwrites any earlier setColor calls,
         * so set colors after calling it.
         */
        public Builder setButtonMiddle(int buttonMiddle) {
            this.buttonMiddle = this.context.getString(buttonMiddle);
            this.colorTop = colorText;
            this.colorMiddle = colorText;
            this.colorBottom = colorAlert;
            return this;
        }

        public Builder setColorTop(int colorTop) {
            this.colorTop = colorTop;
            return this;
        }

        public Builder setColorBottom(int colorBottom) {
            this.colorBottom = colorBottom;
            return this;
        }


        public Builder setColorMiddle(int colorMiddle) {
            this.colorMiddle = colorMiddle;
            return this;
        }

        public int getIconTop() {
            return iconTop;
        }

        public Builder setIconTop(int iconTop) {
            this.iconTop = iconTop;
            return this;
        }

        public int getIconMiddle() {
            return iconMiddle;
        }

        public Builder setIconMiddle(int iconMiddle) {
            this.iconMiddle = iconMiddle;
            return this;
        }


        /**
         * Unset strings are stored as null and unset icons as 0, and the dialog ends up hiding
         * both.
         */
        public BottomDialog build() {
            BottomDialog dialog = new BottomDialog();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_TITLE, this.title);
            bundle.putString(KEY_BUTTON_TOP, this.buttonTop);
            bundle.putString(KEY_BUTTON_BOTTOM, this.buttonBottom);
            bundle.putString(KEY_BUTTON_MIDDLE, this.buttonMiddle);
            bundle.putInt(KEY_COLOR_TOP, this.colorTop);
            bundle.putInt(KEY_COLOR_BOTTOM, this.colorBottom);
            bundle.putInt(KEY_COLOR_MIDDLE, this.colorMiddle);
            bundle.putInt(KEY_ICON_TOP, this.iconTop);
            bundle.putInt(KEY_ICON_MIDDLE, this.iconMiddle);
            dialog.setArguments(bundle);
            return dialog;
        }

    }
}
