/*
 * Callbacks from SakaProgressBar: change reports a finished drag, while maxClick and minClick
 * report icon taps with a type code.
 */
package com.obtanix.sakaprogressbarlibrary;

public interface SakaChangeListener {
    int TYPE_INCREASE = 101;
    int TYPE_REDUCE = 102;
    int TYPE_MAX = 103;
    int TYPE_MIN = 104;
    void change(SakaProgressBar progressBar, int progress);
    void maxClick(SakaProgressBar progressBar,int type, int progress);
    void minClick(SakaProgressBar progressBar,int type, int progress);

}
