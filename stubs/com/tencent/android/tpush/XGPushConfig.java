/* Plain stand-in for the XG push SDK, which no package registry serves. */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {

    public static void enableDebug(Context context, boolean debug) {
    }
}
