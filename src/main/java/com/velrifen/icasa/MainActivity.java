/*
 * Main screen with four tab fragments switched by a RadioGroup. onCreate can restore an auth key
 * from a hex intent extra and reload the stored auth data, then registers with EventBus, inflates
 * the layout, builds the tabs and checks tab 0. It also creates UpdateApp and places a
 * PermissionFragment in fl_per. Each tab change goes through switchPage: it first calls full to
 * style the status bar, then hides the current fragment and shows or adds the new one in
 * fl_content, tracking the position in curIndex. Unread-message events mark the message tab, and
 * opening that tab clears them. Back must be pressed twice within two seconds to finish.
 */
package com.velrifen.icasa;

import android.annotation.TargetApi;
import android.content.pm.ApplicationInfo;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velrifen.icasa.base.BaseActivity;
import com.velrifen.icasa.base.auth.AuthServer;
import com.velrifen.icasa.databinding.ActivityMainBinding;
import com.velrifen.icasa.home.family.constants.FamilyListManager;
import com.velrifen.icasa.home.home.views.HomeFragment;
import com.velrifen.icasa.info.views.InfoCenterFragment;
import com.velrifen.icasa.mine.constants.SoundVibrateManager;
import com.velrifen.icasa.mine.views.MineFragment;
import com.velrifen.icasa.push.PushHelper;
import com.velrifen.icasa.smart.views.SmartFragment;
import com.velrifen.icasa.updateapp.UpdateApp;
import com.velrifen.icasa.utils.ScreenUtils;
import com.velrifen.icasa.utils.StatusBarUtil;
import com.velrifen.icasa.utils.encryption.HexUtils;
import com.velrifen.icasa.utils.sp.SPAuth;
import com.velrifen.icasa.utils.unreadmsg.UnreadMsg;
import com.velrifen.icasa.utils.unreadmsg.UnreadMsgEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.com.salsoft.sqlitestudioremote.SQLiteStudioService;

/**
 * 描述：主页面
 */

public class MainActivity extends BaseActivity {

    private ActivityMainBinding mainBinding;
    private List<Fragment> mFragments;
    private RadioButton msgRadioButton;
    /**
     * -1 means no fragment has been shown yet, which sends switchPage down its first-add path;
     * after that it holds the position of the visible fragment.
     */
    private int curIndex = -1;
    private UpdateApp mUpdateApp;

    /**
     * Position of the message tab. Because each tab button's id is its position, this also indexes
     * InfoCenterFragment in mFragments.
     */
    private static final int MSG_INDEX = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hex extra is decoded into AuthServer.AES before the SPAuth reads run; when the extra
        // is missing or empty, neither the key nor the reads happen.
        String aeees = getIntent().getStringExtra("aeees");
        if (!TextUtils.isEmpty(aeees)) {
            AuthServer.AES = HexUtils.HexStringTobytes(aeees);
            SPAuth.readHardKernelUserId();
            SPAuth.readSoftKernelToken();
            SPAuth.readUser();
            SPAuth.readNegoToken();
        }
        // Registration comes before the layout exists, so an event can arrive while msgRadioButton
        // is still null; onUnreadMsgEvent checks for that.
        EventBus.getDefault().register(this);

        if (isDebuggable()) {
            SQLiteStudioService.instance().start(this);
        }
        FamilyListManager.getInstance().update();
        SoundVibrateManager.getInstance().update();
        // The binding must exist before initView, which reads rgTab, and before full and
        // statusBarTheme touch llayoutStatus.
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        initView();
        initData();
        mUpdateApp = new UpdateApp(this);
        // replace keeps at most one permission fragment in fl_per; its onCreate starts the
        // permission check. No IPermissions listener is attached here.
        PermissionFragment permissionFragment = new PermissionFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_per, permissionFragment);
        transaction.commit();
    }


    private void initView() {
        // The list order gives the tab positions: 0 home, 1 smart (built for the current
        // orientation), 2 info center, 3 mine.
        int orientation = getResources().getConfiguration().orientation;
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(SmartFragment.create(orientation));
        mFragments.add(new InfoCenterFragment());
        mFragments.add(new MineFragment());

        for (int i = 0; i < mainBinding.rgTab.getChildCount(); i++) {
            View childAt = mainBinding.rgTab.getChildAt(i);
            // Setting each button's id to its position makes checkedId usable as an index into
            // mFragments; for example, the third button gets id 2, which equals MSG_INDEX.
            childAt.setId(i);
            if (i == MSG_INDEX) {
                msgRadioButton = (RadioButton) childAt;
                msgRadioButton.setSelected(UnreadMsg.isUnreadMessageExist());
            }
        }
        mainBinding.rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (MSG_INDEX == checkedId) {//切换到消息
                    UnreadMsg.unreadMessageClear();
                    msgRadioButton.setSelected(false);
                }
                switchPage(checkedId);
            }
        });
        // The listener is attached before this call, so check(0) fires it and runs switchPage(0)
        // while curIndex is still -1, adding the home fragment.
        mainBinding.rgTab.check(0);
    }


    private boolean isDebuggable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    private void initData() {
        PushHelper.getInstance().pushToken(this);
        SPAuth.saveRyfit();
    }

    private void switchPage(int checkedId) {
        full(checkedId);
        // First call: fragments the FragmentManager restored into fl_content after recreation are
        // removed so they don't stack under the new one. Then mFragments.get(0) is added and
        // curIndex takes checkedId.
        if (curIndex == -1) {
            android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            List<Fragment> restored = fragmentManager.getFragments();
            if (restored != null) {
                for (Fragment f : restored) {
                    if (f != null && f.getId() == R.id.fl_content) {
                        transaction.remove(f);
                    }
                }
            }
            transaction.add(R.id.fl_content, mFragments.get(0));
            transaction.commit();
            curIndex = checkedId;
        } else {
            Fragment fragment = mFragments.get(checkedId);
            Fragment fragment1 = mFragments.get(curIndex);
            // Reselecting the visible tab does nothing. Going from 0 to 2 hides home and adds
            // info, since it is not yet added, and sets curIndex to 2. Going back to 0 hides info
            // and shows home, which is already added.
            if (fragment1 != fragment && fragment != null && fragment1 != null) {
                android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                if (fragment.isAdded()) {
                    transaction.hide(fragment1).show(fragment).commit();
                } else {
                    transaction.hide(fragment1).add(R.id.fl_content, fragment).commit();

                }
                curIndex = checkedId;
            }
        }
    }


    /**
     * Tab 0 (home) lays out under the status bar with the status strip hidden and the dark
     * status-bar mode. Every other tab also lays out under the navigation bar, shows the strip in
     * the content background colour and uses the light mode.
     */
    private void full(int position) {
        if (position == 0) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            adaptTheme(true);
            statusBarTheme(false, 0);
            StatusBarUtil.StatusBarDarkMode(this);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            adaptTheme(true);
            statusBarTheme(true, getResources().getColor(R.color.color_content_background));
            StatusBarUtil.StatusBarLightMode(this);
        }
    }

    /**
     * @param translucent 是否是透明状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void adaptTheme(boolean translucent) {
        if (translucent) {
            // FLAG_TRANSLUCENT_STATUS exists only from KitKat, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }

    /**
     * @param isShow   状态栏是否显示
     * @param bgResIds 状态栏的背景颜色
     */
    public void statusBarTheme(boolean isShow, @ColorInt int bgResIds) {
        if (!isShow) {
            mainBinding.llayoutStatus.setVisibility(View.GONE);
        } else {
            mainBinding.llayoutStatus.setVisibility(View.VISIBLE);
            // The strip is full width and as tall as ScreenUtils.getStatusHeight, so content
            // begins below the translucent status bar.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getStatusHeight(this));
            mainBinding.llayoutStatus.setLayoutParams(layoutParams);
            mainBinding.llayoutStatus.setBackgroundColor(bgResIds);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate; without it EventBus keeps a reference to the destroyed
        // activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        if (isDebuggable()) {
            SQLiteStudioService.instance().stop();
        }
        // Drops UpdateApp's reference to this activity before it is destroyed.
        if (mUpdateApp != null) mUpdateApp.setHomePageActivity(null);
        super.onDestroy();
    }

    // 退出应用程序
    private static Boolean isExit = false;

    /**
     * The first press sets the static isExit flag, shows a toast and schedules a reset 2000 ms
     * later on the Timer's thread; a press before the reset finishes. For example, a press at 0 s
     * then another at 1.5 s exits, while a second press at 2.5 s only shows the toast again.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, R.string.txt_exit_app, Toast.LENGTH_SHORT).show();
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务

        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * ThreadMode.MAIN runs this on the UI thread whatever thread posts the event; the message tab
     * is marked until the user opens it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMsgEvent(UnreadMsgEvent unreadMsgEvent) {
        if (msgRadioButton != null) {
            msgRadioButton.setSelected(true);
        }
    }

}
