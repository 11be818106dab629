/*
 * Process-wide setup that runs once when the app starts. onCreate stores the application context
 * and a main-thread Handler in statics, served by getContext and getDelivery, then starts crash
 * reporting, push, the database and the HMS agent. Lifecycle callbacks count started activities so
 * PollService's timer count becomes 20 when the app comes to the foreground and 3600 when it
 * leaves. attachBaseContext wraps the base context with the stored language, and
 * onConfigurationChanged applies that language again through changeLocale.
 */
package com.velrifen.icasa;

import agent.HMSAgent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.velrifen.icasa.utils.MultiLanguageUtil;
import com.velrifen.icasa.utils.sp.SPSettings;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;

public class BaseApplication extends MultiDexApplication {

    private static Context mContext;
    /**
     * Created minus destroyed activities, changed only by the lifecycle callbacks registered in
     * judgeIsForeground.
     */
    private static int activityCount;
    /**
     * Started minus stopped activities; it reaches 0 only when no activity is visible, which marks
     * the move to the background.
     */
    private static int aliveActivityCount;
    /**
     * True while at least one activity is started, so the timer is reset only on the
     * background-to-foreground change and not on every start.
     */
    public static boolean isVisual;
    /**
     * Handler on the main looper, so code on other threads can post work to the UI thread through
     * getDelivery.
     */
    public static Handler mDelivery;
    /**
     * 崩溃上报服务器（设置项，为空时用 Bugly 自己的；测试和启动命令指向回环）
     */
    public static String CRASH_REPORT_SERVER = System.getProperty("icasa.crashReportServer");
    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped before super, so resources resolve with the stored language
        // from the first access.
        super.attachBaseContext(MultiLanguageUtil.attachBaseContext(base));
    }
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        mDelivery = new Handler(Looper.getMainLooper());
        // The server override is set before initCrashReport, so it is in place when reporting
        // starts; when the property is unset, no override is applied.
        if (CRASH_REPORT_SERVER != null) {
            CrashReport.setServerUrl(CRASH_REPORT_SERVER);
        }
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Callbacks only see activities created after registration, so both counters start at zero
        // with the first activity.
        judgeIsForeground();
        initPush();
        FlowManager.init(this);
        HMSAgent.init(this);

    }

    private void initPush() {
//关闭debug模式
        JPushInterface.setDebugMode(false);
//初始化极光推送
        JPushInterface.init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext(){
        return mContext;
    }

    private void judgeIsForeground() {

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                activityCount++;

            }

            @Override
            public void onActivityStarted(Activity activity) {

                aliveActivityCount++;
                // For example, activity A starts: the count becomes 1 and the timer count is set
                // to 20; B then starts: the count becomes 2 and nothing is reset.
                if (!isVisual) {
                    PollService.setTimerCount(20);
                    isVisual = true;

                }

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

                aliveActivityCount--;
                // When one activity opens another, the new one starts before the old one stops, so
                // the count stays above 0. Only when the last activity stops does the timer count
                // become 3600 (60*60) and isVisual false.
                if (aliveActivityCount == 0) {
                    PollService.setTimerCount(60*60);
                    isVisual = false;

                }

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityCount--;

            }
        });
    }
    public static Handler getDelivery() {
        return mDelivery;
    }
    // 监听切换语言后的处理
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the context saved in onCreate, not the one carried by the new configuration.
        changeLocale(mContext);
    }

    public void changeLocale (Context context) {
        // With a stored language, isSameWithSetting chooses between getAppLocale and a Locale
        // built from the stored string; with none stored, getAppLocale is used. Every branch
        // applies the result to mContext with false as the last argument.
        if (!TextUtils.isEmpty(SPSettings.readLanguage(context))) {
            if (MultiLanguageUtil.isSameWithSetting(context)) {
                MultiLanguageUtil.changeAppLanguage(mContext, MultiLanguageUtil.getAppLocale(context), false);
            } else {
                MultiLanguageUtil.changeAppLanguage(mContext, new Locale(SPSettings.readLanguage(context)), false);
            }
        } else {
            MultiLanguageUtil.changeAppLanguage(mContext, MultiLanguageUtil.getAppLocale(context), false);
        }
    }
}
