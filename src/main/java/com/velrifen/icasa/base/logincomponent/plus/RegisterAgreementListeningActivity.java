/*
 * Shows the registration agreement page in a WebView under a top bar whose title comes from a
 * string resource. onCreate sets the shared webview layout, then initView configures the WebView
 * before loading the page.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;

public class RegisterAgreementListeningActivity extends BaseActivity {
    private WebView wvAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        initView();
    }

    private void initView() {
        initTopBar(R.string.register_use_protocol);
        wvAgreement = (WebView) findViewById(R.id.wvAgreement);
        wvAgreement.getSettings().setJavaScriptEnabled(true);
        wvAgreement.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvAgreement.getSettings().setSupportZoom(true);
        wvAgreement.getSettings().setLoadsImagesAutomatically(true);
        // Skipping the cache makes every opening fetch the page from the server again.
        wvAgreement.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvAgreement.requestFocusFromTouch();


        wvAgreement.getSettings().setBuiltInZoomControls(true);
        wvAgreement.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);


        wvAgreement.loadUrl("http://h5.cloud.example:18082/ICasa/ios/zh/PrivacyPolicy/index.html");
        // Pinch zoom stays active through the built-in controls, while their on-screen buttons are
        // hidden.
        wvAgreement.getSettings().setDisplayZoomControls(false);
    }
}
