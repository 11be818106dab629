package com.velrifen.icasa.branch;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.http.Test;
import com.velrifen.icasa.utils.ToastUtils;

public class TestActivity extends BaseActivity {
    /**
     * Shows a toast, then runs Test.test1 on the main thread as part of onCreate.
     */
    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ToastUtils(this).showInfoWithStatus("showInfo");
        Test.test1();
    }
}
