/*
 * Empty support-library DialogFragment base with a public no-argument constructor.
 */
package com.velrifen.icasa.mvvmcomponent.baseclass;

import android.support.v4.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    public BaseDialogFragment() {
    }

}
