/*
 * Task base that gives each task its own live-video server client, built from the task's context.
 */
package com.pelmevex.vplus.model.task;

import android.content.Context;

import com.pelmevex.vplus.model.delegate.TaskDelegate;
import com.pelmevex.vplus.model.service.UserService;
import com.pelmevex.vplus.model.service.impl.UserServiceImpl;

public abstract class BaseUserTask<Params, Progress, Result> extends BaseTask<Params, Progress, Result> {

    protected UserService userService;

    public BaseUserTask(Context context, TaskDelegate<Result> delegate) {
        super(context, delegate);
        // Built at construction, so the server URL resource is read once per task.
        userService = new UserServiceImpl(context);
    }

    protected boolean isUserBindTask() {
        return false;
    }
}
