/*
 * Activity that calls Test.test1 once when it is created and then calls one of Test's five static
 * methods each time one of five buttons is tapped.
 */
package com.velrifen.icasa.branch;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.http.Test;
import com.velrifen.icasa.utils.ToastUtils;

public class TestActivity extends BaseActivity {
    @Override protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows a status message as soon as the screen is created.
        new ToastUtils(this).showInfoWithStatus("showInfo");
        // Runs test1 right away, without waiting for a tap.
        Test.test1();
        // one button per request of Test
        findViewById(R.id.btn_test1).setOnClickListener(v -> Test.test1());
        findViewById(R.id.btn_test2).setOnClickListener(v -> Test.test2());
        findViewById(R.id.btn_test3).setOnClickListener(v -> Test.test3());
        findViewById(R.id.btn_test4).setOnClickListener(v -> Test.test4());
        findViewById(R.id.btn_test5).setOnClickListener(v -> Test.test5());
    }
}
