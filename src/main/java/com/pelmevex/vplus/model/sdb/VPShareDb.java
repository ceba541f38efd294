/*
 * Key-value store of the live-video module, kept in a private file apart from the forum's
 * preferences. Each getInstance opens that same file.
 */
package com.pelmevex.vplus.model.sdb;

import android.content.Context;
import android.content.SharedPreferences;

public class VPShareDb {

    private SharedPreferences preferences;

    private VPShareDb(Context context) {
        preferences = context.getSharedPreferences("vplus", Context.MODE_PRIVATE);
    }

    public static VPShareDb getInstance(Context context) {
        return new VPShareDb(context);
    }

    public void putString(String key, String value) {
        // commit writes synchronously, so a read right after sees the value, but it blocks the
        // calling thread.
        preferences.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
