/*
 * Plain stand-in for the XG push SDK, which no package registry serves: registrations are only
 * written to the log, and a click is read from the activity's intent.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class XGPushManager {

    /** The intent extra that carries a clicked push's custom content. */
    public static final String EXTRA_CUSTOM_CONTENT = "xg_custom_content";

    public static void registerPush(Context context) {
        registerPush(context, null, null);
    }

    public static void registerPush(Context context, String account) {
        registerPush(context, account, null);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        Log.i("XGPushManager", account == null ? "register device" : "register account " + account);
        if (callback != null) {
            callback.onSuccess(null, 0);
        }
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        String content = activity.getIntent().getStringExtra(EXTRA_CUSTOM_CONTENT);
        return content == null ? null : new XGPushClickedResult(content);
    }

    public static void onActivityStoped(Activity activity) {
    }
}
