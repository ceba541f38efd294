package com.brasanix.discuz.android.user.helper;

import android.content.Context;

import com.brasanix.discuz.android.db.SharedPreferencesDB;
import com.brasanix.discuz.android.model.UserInfoModel;
import com.google.gson.Gson;

public class UserManageHelper {
	
	private Context context;
	
	private UserManageHelper(Context context) {
		this.context = context;
	}
	
	public static UserManageHelper getInstance(Context context) {
		return new UserManageHelper(context);
	}
	
	/** The stored info of the user (JSON under "user_" + id), or null when none is stored. */
	public UserInfoModel getUserInfo(long userId) {
		String json = SharedPreferencesDB.getInstance(context).getString("user_" + userId);
		return json == null ? null : new Gson().fromJson(json, UserInfoModel.class);
	}
}
