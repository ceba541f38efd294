/*
 * Registers the device with the XG push service, attaching an account name when a logged-in user's
 * info can be loaded and registering without one otherwise. It also starts the push service by
 * hand on old Android releases, and re-registers under the account "*".
 */
package com.brasanix.discuz.android.os.helper;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brasanix.discuz.android.db.SharedPreferencesDB;
import com.brasanix.discuz.android.model.UserInfoModel;
import com.brasanix.discuz.android.service.UserService;
import com.brasanix.discuz.android.service.impl.UserServiceImpl;
import com.brasanix.discuz.android.user.helper.UserManageHelper;
import com.brasanix.lowest.base.utils.MCLogUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.XGPushService;

public class XGHelper {
	
	public static String TAG = "XGHelper";
	
	public static void registerXG(Context context) {
		UserService userService = new UserServiceImpl(context);
		SharedPreferencesDB preferencesDB = null;
		UserInfoModel user = null;
		if (userService.isLogin()) {
			preferencesDB = SharedPreferencesDB.getInstance(context);
			user = UserManageHelper.getInstance(context).getUserInfo(preferencesDB.getUserId());
			if (user != null) {
				// The account is "DZ" followed by the user id, so user 42 registers as "DZ42";
				// both callbacks below only log the outcome.
				String userAccount = "DZ" + user.getUserId();
				XGPushManager.registerPush(context,userAccount, new XGIOperateCallback() {
					@Override
					public void onSuccess(Object arg0, int arg1) {
						MCLogUtil.e(TAG, "register xg succ");
					}

					@Override
					public void onFail(Object arg0, int arg1, String arg2) {
						MCLogUtil.e(TAG, "register xg failed");
					}
				});
			} else {
				// A logged-in user whose info cannot be loaded falls back to a plain registration
				// with no account.
				XGPushManager.registerPush(context);
			}
		} else {
			XGPushManager.registerPush(context);
		}
		
	}
	
	public static void startXGService(Context context) {
		// Only releases before Honeycomb (API 11) get an explicit service start; on newer releases
		// this method does nothing.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			Intent service = new Intent(context, XGPushService.class);
			context.startService(service);
		}
	}
	
	public static void unregisterXGAccount(Context context) {
		XGPushManager.registerPush(context,"*");
	}
	
}
