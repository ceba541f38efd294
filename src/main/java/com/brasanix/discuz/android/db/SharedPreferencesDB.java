package com.brasanix.discuz.android.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The forum's preferences, where the forum login leaves its state.
 */
public class SharedPreferencesDB {
	
	public static final String NAME = "discuz";
	
	private SharedPreferences preferences;
	
	private SharedPreferencesDB(Context context) {
		preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}
	
	public static SharedPreferencesDB getInstance(Context context) {
		return new SharedPreferencesDB(context);
	}
	
	/** The logged-in forum user's id; 0 when none. */
	public long getUserId() {
		return preferences.getLong("userId", 0);
	}
	
	public String getString(String key) {
		return preferences.getString(key, null);
	}
}
