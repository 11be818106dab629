/*
 * Lets the user choose how to recover a password. The email and phone rows both open
 * FindStep1Activity, with a findVia extra naming the choice. The service row opens the dialer with
 * a fixed number.
 */
package com.velrifen.icasa.base.logincomponent.plus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrifen.icasa.R;
import com.velrifen.icasa.base.BaseActivity;

public class FindPwdViaActivity extends BaseActivity {


    @BindView(R.id.layout_byphone)
    LinearLayout layoutByphone;
    @BindView(R.id.layout_byemail)
    LinearLayout layoutByemail;

    /**
     * Public so FindStep1Activity can compare the findVia extra against these same strings.
     */
    public static final String VIA_PHONE = "VIA_PHONE";
    public static final String VIA_EMAIL = "VIA_EMAIL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd_via);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTopBar(R.string.login_error_title_text);
    }


    @OnClick({R.id.layout_byemail, R.id.layout_byphone, R.id.rlLoginErrorServicePhone})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_byemail:
                intent = new Intent(FindPwdViaActivity.this, FindStep1Activity.class);
                intent.putExtra("findVia", VIA_EMAIL);
                startActivity(intent);
                break;
            case R.id.layout_byphone:
                intent = new Intent(FindPwdViaActivity.this, FindStep1Activity.class);
                intent.putExtra("findVia", VIA_PHONE);
                startActivity(intent);
                break;
            // ACTION_DIAL only fills in the dialer, so the user still has to place the call and no
            // call permission is needed.
            case R.id.rlLoginErrorServicePhone:
                //打开电话
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000")));
                break;
        }
    }
}
