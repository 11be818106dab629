/*
 * A reusable confirm or text-input dialog built on DialogFragment. Builder packs texts, edit-field
 * settings and cancelability into an arguments Bundle, and onCreateView reads them back. The
 * fragment binds a CommonDialogViewModel, which turns the Bundle into a CommonDialogModel for the
 * layout and routes button clicks back to this fragment. Each click dismisses the dialog, then
 * forwards to the listener set by setNavigation; edit-style listeners also receive the edited
 * text.
 */
package com.velrifen.icasa.commoncomponent.dialog;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.velrifen.icasa.R;
import com.velrifen.icasa.databinding.DialogCommonBinding;

public class CommonDialog extends DialogFragment implements CommonDialogNavigation {
    /**
     * Keys shared by Builder.build, initData and CommonDialogModel.from for the arguments Bundle.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_CONTENT = "content";
    public static final String KEY_EDIT_CONTENT = "editContent";
    public static final String KEY_EDIT_HINT = "editHint";
    public static final String KEY_EDIT_INPUT_TYPE = "editInputType";
    public static final String KEY_EDIT_MAX_LENGTH = "editMaxLength";
    public static final String KEY_BUTTON_LEFT = "buttonLeft";
    public static final String KEY_BUTTON_RIGHT = "buttonRight";
    public static final String KEY_CANCELABLE = "cancelable";

    private DialogCommonBinding binding;
    /**
     * Fetched from the host activity's scope, so every dialog shown by one activity shares this
     * instance; initViewModel reloads it for each dialog.
     */
    private CommonDialogViewModel viewModel;
    /**
     * Calls reach this only if it is a CommonDialogNavigation or a CommonDialogEditNavigation.
     */
    private CommonDialogBaseNavigation navigation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the window's title bar so only the bound layout shows.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The animation style is set on the dialog window's attributes and written back on the
        // next line.
        params.windowAnimations = R.style.CommonDialogAnim;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_corner);
        if (getArguments() != null) {
            // Falls back to not cancelable if the key is missing; Builder always writes it.
            setCancelable(getArguments().getBoolean(KEY_CANCELABLE, false));
        }
        // Not attached to the container here, since the dialog fragment attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_common, container, false);
        initData();
        return binding.getRoot();
    }

    private void initData() {
        viewModel = ViewModelProviders.of(getActivity()).get(CommonDialogViewModel.class);
        // Called before binding so that getData builds its LiveData from this dialog's arguments.
        viewModel.initViewModel(getArguments());
        // The fragment itself is the view model's navigation, so view-model clicks come back to
        // onClickLeft and onClickRight here.
        viewModel.setNavigation(this);
        binding.setViewModel(viewModel);
        // getInt gives 0 for a missing key; 0 or below leaves the layout's own input type.
        int editInputType = getArguments().getInt(KEY_EDIT_INPUT_TYPE);
        if (editInputType > 0) {
            binding.etContent.setInputType(editInputType);
        }
        int editMaxLength = getArguments().getInt(KEY_EDIT_MAX_LENGTH, 0);
        // For example, 20 limits input to 20 characters; the new array replaces any filters the
        // field already had.
        if (editMaxLength > 0) {
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(editMaxLength)});
        }
        if(getArguments().getString(KEY_EDIT_CONTENT)!=null){
            binding.etContent.setText(getArguments().getString(KEY_EDIT_CONTENT));
            // Puts the cursor after prefilled text, so "abc" gets selection 3.
            binding.etContent.setSelection(binding.etContent.getText().length());
        }
    }

    public void setNavigation(CommonDialogBaseNavigation navigation) {
        this.navigation = navigation;
    }

    public void show(FragmentManager manager) {
        // Shows with a null tag.
        show(manager, null);
    }

    public void show(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), null);
    }

    public void show(Fragment fragment) {
        // The fragment must be attached to an activity, because getActivity is used.
        show(fragment.getActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void onClickLeft() {
        // The dialog is dismissed before the listener runs, and is dismissed even when no listener
        // is set.
        dismiss();
        if (navigation != null) {
            // A listener that implements both interfaces gets the no-argument form, because this
            // check comes first.
            if (navigation instanceof CommonDialogNavigation) {
                ((CommonDialogNavigation) navigation).onClickLeft();
            } else if (navigation instanceof CommonDialogEditNavigation) {
                ((CommonDialogEditNavigation) navigation).onClickLeft();
            }
        }
    }

    @Override
    public void onClickRight() {
        dismiss();
        // As on the left button, dismissal comes first; an edit listener then gets the edit text
        // held in the view model's current model.
        if (navigation != null) {
            if (navigation instanceof CommonDialogNavigation) {
                ((CommonDialogNavigation) navigation).onClickRight();
            } else if (navigation instanceof CommonDialogEditNavigation) {
                ((CommonDialogEditNavigation) navigation).onClickRight(viewModel.getData().getValue().getEditContent());
            }
        }
    }

    /**
     * Collects dialog settings; build writes each one, nulls included, into a fresh Bundle.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String editContent;
        private String editHint;
        private int editInputType;
        private int editMaxLength;
        private String buttonLeft;
        private String buttonRight;
        private boolean cancelable;

        /**
         * Buttons default to the cancel and ok strings; passing an empty or null string hides a
         * button, since CommonDialogModel turns empty text into GONE.
         */
        public Builder(Context context) {
            this.context = context;
            setButtonLeft(R.string.cancel);
            setButtonRight(R.string.ok);
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(int titleResId) {
            // Resource overloads resolve the string through the builder's context at call time.
            this.title = context.getString(titleResId);
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setContent(int contentResId) {
            this.content = context.getString(contentResId);
            return this;
        }

        public Builder setEditContent(String editContent) {
            this.editContent = editContent;
            return this;
        }

        public Builder setEdtiContent(int editContentResId) {
            this.editContent = context.getString(editContentResId);
            return this;
        }

        public Builder setEditHint(String editHint) {
            this.editHint = editHint;
            return this;
        }

        public Builder setEditHint(int editHintResId) {
            this.editHint = context.getString(editHintResId);
            return this;
        }

        public int getEditInputType() {
            return editInputType;
        }

        /**
         * Takes Android input type flags; only values above 0 are applied to the field.
         */
        public Builder setEditInputType(int editInputType) {
            this.editInputType = editInputType;
            return this;
        }

        public int getEditMaxLength() {
            return editMaxLength;
        }

        /**
         * 0 or below means no length limit.
         */
        public Builder setEditMaxLength(int editMaxLength) {
            this.editMaxLength = editMaxLength;
            return this;
        }

        public Builder setButtonLeft(String buttonLeft) {
            this.buttonLeft = buttonLeft;
            return this;
        }

        public Builder setButtonLeft(int buttonLeftResId) {
            this.buttonLeft = context.getString(buttonLeftResId);
            return this;
        }

        public Builder setButtonRight(String buttonRight) {
            this.buttonRight = buttonRight;
            return this;
        }

        public Builder setButtonRight(int buttonRightResId) {
            this.buttonRight = context.getString(buttonRightResId);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Each call makes a new dialog; the listener is not in the Bundle and must be set on the
         * result with setNavigation.
         */
        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog();
            Bundle args = new Bundle();
            args.putString(KEY_TITLE, this.title);
            args.putString(KEY_CONTENT, this.content);
            args.putString(KEY_EDIT_CONTENT, this.editContent);
            args.putString(KEY_EDIT_HINT, this.editHint);
            args.putInt(KEY_EDIT_INPUT_TYPE, this.editInputType);
            args.putInt(KEY_EDIT_MAX_LENGTH, this.editMaxLength);
            args.putString(KEY_BUTTON_LEFT, this.buttonLeft);
            args.putString(KEY_BUTTON_RIGHT, this.buttonRight);
            args.putBoolean(KEY_CANCELABLE, this.cancelable);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
