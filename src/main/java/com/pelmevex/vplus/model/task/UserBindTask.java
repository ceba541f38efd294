/*
 * Runs the bind request in the background. On success it saves the returned token, secret and
 * user, then starts chat and push registration before the base handling runs.
 */
package com.pelmevex.vplus.model.task;

import android.content.Context;

import com.pelmevex.vplus.model.db.utils.DbUserUtils;
import com.pelmevex.vplus.model.delegate.TaskDelegate;
import com.pelmevex.vplus.model.model.BaseResult;
import com.pelmevex.vplus.model.model.UserModel;
import com.pelmevex.vplus.model.sdb.VPShareDb;
import com.pelmevex.vplus.model.service.model.RequestUser;
import com.pelmevex.vplus.utils.MCChatRoomUtil;
import com.tencent.android.tpush.XGPushManager;

public class UserBindTask extends BaseUserTask<RequestUser, Void, BaseResult<UserModel>> {

    public UserBindTask(Context context, TaskDelegate<BaseResult<UserModel>> delegate) {
        super(context, delegate);
    }

    @Override
    protected BaseResult<UserModel> doInBackground(RequestUser... params) {
        // Only the first request is sent, so callers must pass at least one.
        return userService.loginBind(params[0]);
    }

    @Override
    protected void onPostExecute(BaseResult<UserModel> result) {
        // Success means a non-null result with rs equal to 1. Any other result skips the saving
        // but still reaches the base handling below.
        if (result != null && result.rs == 1) {
            VPShareDb.getInstance(context).putString("token", result.result.token);
            VPShareDb.getInstance(context).putString("secert", result.result.secret);
            DbUserUtils.saveUserInfo(context, result.result);
            MCChatRoomUtil.getInstance().init(context, true);
            // The push account is the user id prefixed with VM, so user 42 registers as VM42.
            XGPushManager.registerPush(context.getApplicationContext(), "VM"
                    + result.result.user.userId);
        }
        super.onPostExecute(result);
    }

    @Override
    protected boolean isUserBindTask() {
        return true;
    }

}
