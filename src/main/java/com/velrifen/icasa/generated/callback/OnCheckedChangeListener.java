/*
 * Adapts SwitchButton's check-change callback to one Listener shared by many views. Each instance
 * remembers a source id, and every change is forwarded with that id so the Listener can tell which
 * view fired.
 */
package com.velrifen.icasa.generated.callback;

/** SwitchButton listener of a binding: hands the change on with the id of the view's expression. */
public final class OnCheckedChangeListener implements com.suke.widget.SwitchButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(com.suke.widget.SwitchButton callbackArg_0, boolean callbackArg_1) {
        // The arguments are passed on unchanged; the source id is the only thing added.
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, com.suke.widget.SwitchButton callbackArg_0, boolean callbackArg_1);
    }
}
