/*
 * ProgressDialog subclass with a static factory; it adds no behaviour of its own.
 */
package com.pelmevex.vplus.ui.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class VPProgress extends ProgressDialog {

    public VPProgress(Context context) {
        super(context);
    }

    public static VPProgress createDialog(Context context) {
        return new VPProgress(context);
    }
}
