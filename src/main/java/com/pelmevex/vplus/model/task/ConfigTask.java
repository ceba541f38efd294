/*
 * Fetches the live-video server config off the main thread and hands the BaseResult to the
 * delegate.
 */
package com.pelmevex.vplus.model.task;

import android.content.Context;

import com.pelmevex.vplus.model.delegate.TaskDelegate;
import com.pelmevex.vplus.model.model.BaseResult;
import com.pelmevex.vplus.model.model.ConfigModel;
import com.pelmevex.vplus.model.service.model.RequestUser;
import com.pelmevex.vplus.ui.application.VPApplication;

public class ConfigTask extends BaseUserTask<RequestUser, Void, BaseResult<ConfigModel>> {

    public ConfigTask(Context context, TaskDelegate<BaseResult<ConfigModel>> delegate) {
        // Runs with the application when no activity is given.
        super(context == null ? VPApplication._instance : context, delegate);
    }

    @Override
    protected BaseResult<ConfigModel> doInBackground(RequestUser... params) {
        // A blocking HTTP call, allowed here because doInBackground runs on a worker thread.
        // Failure arrives as rs 0, not as an exception.
        return userService.getConfig();
    }
}
