/*
 * Resolves resource ids at run time from a name and a type, through getIdentifier in the app's own
 * package. Each typed getter passes its type to getId. getString and getColor then go on to load
 * the value.
 */
package com.brasanix.lowest.base.utils;

import android.content.Context;

/**
 * Looks resources up by name in the app's package.
 */
public class MCResource {

    private Context context;

    private MCResource(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MCResource getInstance(Context context) {
        return new MCResource(context);
    }

    private int getId(String name, String type) {
        // Returns 0 when no resource matches. The id getters pass that 0 on, while getString and
        // getColor throw on it.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public int getLayoutId(String name) {
        return getId(name, "layout");
    }

    public int getViewId(String name) {
        return getId(name, "id");
    }

    public int getDrawable(String name) {
        return getId(name, "drawable");
    }

    public int getAnimId(String name) {
        return getId(name, "anim");
    }

    public String getString(String name) {
        return context.getString(getId(name, "string"));
    }

    public int getColor(String name) {
        return context.getResources().getColor(getId(name, "color"));
    }
}
