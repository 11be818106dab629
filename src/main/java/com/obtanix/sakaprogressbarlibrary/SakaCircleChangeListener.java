/*
 * Callbacks from SakaCircleProgressBar: live progress during a drag, and a final value on release.
 */
package com.obtanix.sakaprogressbarlibrary;

public interface SakaCircleChangeListener {
    void onSakaCircleChangeListener(SakaCircleProgressBar bar, float progress);

    void onSakaCircleProgressConfirm(SakaCircleProgressBar progressBar, float progress);
}
