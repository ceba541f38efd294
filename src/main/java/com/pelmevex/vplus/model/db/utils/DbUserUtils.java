package com.pelmevex.vplus.model.db.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.pelmevex.vplus.model.model.UserInfoModel;
import com.pelmevex.vplus.model.model.UserModel;
import com.pelmevex.vplus.model.sdb.VPShareDb;

/**
 * Keeps the bound live-video user.
 */
public class DbUserUtils {

    public static void saveUserInfo(Context context, UserModel userModel) {
        VPShareDb.getInstance(context).putString("user", new Gson().toJson(userModel.user));
    }

    /** The bound user, or an empty one when no user is bound. */
    public static UserInfoModel getUserInfo(Context context) {
        String json = VPShareDb.getInstance(context).getString("user");
        return json == null ? new UserInfoModel() : new Gson().fromJson(json, UserInfoModel.class);
    }
}
