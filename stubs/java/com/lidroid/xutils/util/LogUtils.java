package com.lidroid.xutils.util;

import android.util.Log;

/** Stand-in for lidroid xUtils 2 LogUtils (com.lidroid.xutils.util): logs under the calling class's name. */
public class LogUtils {

    public static void d(String content) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        // The tag here leaves out the caller's line number, which xUtils adds.
        Log.d(className.substring(className.lastIndexOf('.') + 1) + "." + caller.getMethodName(), content);
    }
}
