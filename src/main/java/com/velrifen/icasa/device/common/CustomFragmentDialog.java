/*
 * Builds a two-button dialog whose title, text and mode travel in the fragment arguments, while
 * the listener lives only in a field set by setListener. onCreateView reads the arguments, shows
 * either the read-only text or the edit field, and wires Cancel to dismiss and OK to the listener.
 * Because the listener is not in the arguments, a recreated dialog has no listener until
 * setListener is called again.
 */
package com.velrifen.icasa.device.common;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velrifen.icasa.R;

/**
 * Confirm dialog with a title and a message, or with an edit field when isEdit; OK hands the
 * field's text (empty when not editing) to the listener.
 */
public class CustomFragmentDialog extends DialogFragment {
    private static final String KEY_TITLE = "title";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_EDIT = "edit";

    /**
     * Held only in memory; while it is null, OK clicks do nothing.
     */
    private EditComfireDialogListener listener;

    public interface EditComfireDialogListener {
        void onConfirm(String text);
    }

    /**
     * The values go into the arguments Bundle instead of constructor fields, because the platform
     * recreates fragments with the no-argument constructor and restores only their arguments.
     */
    public static CustomFragmentDialog newInstanse(String title, String content, boolean isEdit) {
        CustomFragmentDialog dialog = new CustomFragmentDialog();
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_CONTENT, content);
        args.putBoolean(KEY_EDIT, isEdit);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the window's own title bar, since the layout has its own title
        // view.
        setStyle(STYLE_NO_TITLE, R.style.CustomFragmentDialog);
    }

    public void setListener(EditComfireDialogListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_custom_fragment, container, false);
        // getArguments() is set only when the dialog comes from newInstanse; a dialog built with
        // the plain constructor would throw here.
        boolean isEdit = getArguments().getBoolean(KEY_EDIT);
        ((TextView) view.findViewById(R.id.tvDialogTitle)).setText(getArguments().getString(KEY_TITLE));
        TextView tvContent = view.findViewById(R.id.tvDialogContent);
        EditText etContent = view.findViewById(R.id.etDialogContent);
        tvContent.setText(getArguments().getString(KEY_CONTENT));
        // Exactly one of the two content views is visible: edit mode hides the message and shows
        // the field, and message mode does the reverse.
        tvContent.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        etContent.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.tvDialogCancel).setOnClickListener(v -> dismiss());
        // OK never dismisses the dialog itself, so closing it after a confirm is left to the
        // listener.
        view.findViewById(R.id.tvDialogOk).setOnClickListener(v -> {
            if (listener != null) {
                // In message mode the listener always gets an empty string, so an empty argument
                // can mean either message mode or an empty field.
                listener.onConfirm(isEdit ? etContent.getText().toString() : "");
            }
        });
        return view;
    }
}
