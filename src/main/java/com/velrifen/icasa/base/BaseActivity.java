/*
 * Provides the common base for the app's activities. Each one is registered with
 * ActivityCustomManager on create and handed back on destroy, and it gets a light status bar,
 * optional layout inflation with ButterKnife binding, and its own ToastUtils. Subclasses return a
 * layout id from getLayoutId to have it inflated in onCreate; the default -1 leaves the content to
 * the subclass. initTopBar wires a shared top bar and must run after the layout is set and before
 * setTvTitle; it routes back and right taps to the overridable onBack and onRightClick. Every
 * touch-down passes through a rapid-tap filter.
 */
package com.velrifen.icasa.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrifen.icasa.R;
import com.velrifen.icasa.utils.ActivityCustomManager;
import com.velrifen.icasa.utils.MultiLanguageUtil;
import com.velrifen.icasa.utils.StatusBarUtil;
import com.velrifen.icasa.utils.ToastUtils;

public class BaseActivity extends FragmentActivity {

    /**
     * Static, so the 300 ms tap window is measured across all activities built on this class, not
     * per screen.
     */
    private static long lastClickTime;
    public ToastUtils toastUtils;
    public Context mContext;
    /**
     * Subclasses can set this false to skip ButterKnife binding. It is only read in onCreate after
     * the layout is set, so it must be changed before super.onCreate runs.
     */
    protected boolean useButterKnife = true;
    private Unbinder unbinder;
    protected ImageView ivBack;
    protected TextView tvTitle;
    protected ImageView ivRight;
    protected TextView tvRight;
    protected ConstraintLayout layout;

    @Override
    protected void attachBaseContext(Context base) {
        // Every subclass gets its base context through MultiLanguageUtil, and this happens before
        // onCreate.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;

        ActivityCustomManager.getAppManager().addActivity(this);

        StatusBarUtil.setStatusBarLightMode(this);

        int layoutId = getLayoutId();
        // Binding happens only when a layout was inflated here. A subclass that keeps -1 and sets
        // its own layout, as the splash screen does, must bind it itself.
        if (layoutId != -1) {
            setContentView(layoutId);
            if (useButterKnife) {
                unbinder = ButterKnife.bind(this);
            }
        }
        // Created after the layout so every subclass has a toast helper; onDestroy dismisses it
        // and clears the field.
        toastUtils = new ToastUtils(this);
    }

    public ToastUtils getToastUtils() {
        return toastUtils;
    }

    protected int getLayoutId() {
        return -1;
    }

    protected void initToastUtils() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCustomManager.getAppManager().finishActivity(this);
        // unbinder stays null when no layout was inflated or binding was turned off, hence the
        // check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (toastUtils != null) {
            toastUtils.dismiss();
            toastUtils = null;
        }
    }

    /**
     * 防止快速点击
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press-down is timed. Example: downs at 1000 ms and 1250 ms give an interval of
        // 250, so the second is swallowed. lastClickTime still moves to 1250, so a third down at
        // 1500 is swallowed too, and steady tapping faster than 300 ms keeps being blocked.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取系统时间
            long currentTime = System.currentTimeMillis();
            long interval = currentTime - lastClickTime;
            lastClickTime = currentTime;
            // 两次按下间隔小于300ms
            if (interval < 300) {
                // 拦截事件，不向下分发
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 状态栏
     *
     * @param color
     * @param isLight
     */
    protected void setStatusBar(int color, boolean isLight) {
        StatusBarUtil.setStatusBarColor(this, color);
        // With isLight true this calls setStatusBarDarkMode. With false only the color changes,
        // and the light mode set in onCreate stays.
        if (isLight)
            StatusBarUtil.setStatusBarDarkMode(this);
    }

    protected void setStatusBarTransparent(Activity activity) {
        StatusBarUtil.setStatusBarTransparent(activity);
    }

    /**
     * 顶部自定义布局
     *
     * @param title      标题
     * @param rightTxt   右边文字
     * @param isLeftIcon 是否返回按钮
     * @param rightIcon  右边图标
     */
    protected void initTopBar(@NonNull Object title, @Nullable Object rightTxt
            , @Nullable Object isLeftIcon, @Nullable Object rightIcon) {
        // Precondition: the current layout must contain the top bar views with these ids, or the
        // calls below fail on null views.
        layout = findViewById(R.id.top_bar_bg);
        //标题
        tvTitle = findViewById(R.id.tvTitle);
        // An Integer is used as a string resource id; any other type leaves the title unchanged.
        if (title instanceof Integer) {
            tvTitle.setText((int) title);
        } else if (title instanceof String) {
            tvTitle.setText((String) title);
        }

        //右边文字
        tvRight = findViewById(R.id.tvRight);
        if (rightTxt != null) {
            if (rightTxt instanceof Integer) {
                tvRight.setText((int) rightTxt);
            } else if (rightTxt instanceof String) {
                tvRight.setText((String) rightTxt);
            }
            tvRight.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
        }

        //左边图标
        ivBack = findViewById(R.id.ivBack);
        // In landscape the back icon is always hidden, whatever isLeftIcon says.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { //表示横屏
            ivBack.setVisibility(View.GONE);
        } else {
            // null shows the back icon, a Boolean sets its visibility, and an Integer is taken as
            // a drawable id and shown. Any other type leaves the layout's own visibility.
            if (isLeftIcon != null) {
                if (isLeftIcon instanceof Boolean) {
                    if ((Boolean) isLeftIcon) {
                        ivBack.setVisibility(View.VISIBLE);
                    } else {
                        ivBack.setVisibility(View.GONE);
                    }
                } else if (isLeftIcon instanceof Integer) {
                    ivBack.setImageResource((Integer) isLeftIcon);
                    ivBack.setVisibility(View.VISIBLE);
                }
            } else {
                ivBack.setVisibility(View.VISIBLE);
            }
        }

        //右边图标
        ivRight = findViewById(R.id.ivRight);
        // Unlike the back icon, a null rightIcon hides the right icon.
        if (rightIcon != null) {
            if (rightIcon instanceof Boolean) {
                if ((Boolean) rightIcon) {
                    ivRight.setVisibility(View.VISIBLE);
                } else {
                    ivRight.setVisibility(View.GONE);
                }
            } else if (rightIcon instanceof Integer) {
                ivRight.setImageResource((Integer) rightIcon);
                ivRight.setVisibility(View.VISIBLE);
            }
        } else {
            ivRight.setVisibility(View.GONE);
        }

        // Listeners are set only on visible views. When the right icon shows, the right text gets
        // no listener, so both can be visible while only the icon calls onRightClick.
        if (ivBack.getVisibility() == View.VISIBLE) {
            ivBack.setOnClickListener(view -> onBack());
        }
        if (ivRight.getVisibility() == View.VISIBLE) {
            ivRight.setOnClickListener(view -> onRightClick());
        } else {
            if (tvRight.getVisibility() == View.VISIBLE) {
                tvRight.setOnClickListener(view -> onRightClick());
            }
        }
    }

    /**
     * 顶部自定义布局
     *
     * @param title 标题
     */
    protected void initTopBar(@NonNull Object title) {
        initTopBar(title, null, null, null);
    }

    /**
     * 顶部自定义布局
     *
     * @param title    标题
     * @param rightTxt 或者右边图标
     */
    protected void initTopBar(@NonNull Object title, @Nullable Object rightTxt) {
        initTopBar(title, rightTxt, null, null);
    }

    protected void setTopBarVisible(boolean isVisible) {
        // Does nothing until initTopBar has found the bar.
        if (layout != null) {
            layout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    protected void onBack() {
        finish();
    }

    /**
     * Empty by default; subclasses override it to handle taps on the right icon or text.
     */
    protected void onRightClick() {

    }

    public void setTvTitle(String title) {
        // tvTitle is only set by initTopBar, so this must be called after it.
        this.tvTitle.setText(title);
    }
}
