/*
 * Decides forum login from the preferences where the forum login leaves its state.
 */
package com.brasanix.discuz.android.service.impl;

import android.content.Context;

import com.brasanix.discuz.android.db.SharedPreferencesDB;
import com.brasanix.discuz.android.service.UserService;

public class UserServiceImpl implements UserService {
	
	private Context context;
	
	public UserServiceImpl(Context context) {
		this.context = context;
	}
	
	/** Logged in when a forum user id is stored. */
	@Override
	public boolean isLogin() {
		// A fresh read on each call sees a login that was saved after this object was built.
		return SharedPreferencesDB.getInstance(context).getUserId() > 0;
	}
}
