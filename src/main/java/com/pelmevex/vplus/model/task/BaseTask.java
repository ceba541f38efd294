/*
 * AsyncTask base that forwards onPreExecute and onPostExecute, both on the main thread, to an
 * optional delegate. Subclasses supply only doInBackground.
 */
package com.pelmevex.vplus.model.task;

import android.content.Context;
import android.os.AsyncTask;

import com.pelmevex.vplus.model.delegate.TaskDelegate;

/**
 * Hands the task's start and result on to its delegate, when it has one.
 */
public abstract class BaseTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    protected Context context;

    protected TaskDelegate<Result> delegate;

    public BaseTask(Context context, TaskDelegate<Result> delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    protected void onPreExecute() {
        // A null delegate lets a task run with nobody waiting for its result; onPostExecute checks
        // the same way.
        if (delegate != null) {
            delegate.onPreExecute();
        }
    }

    @Override
    protected void onPostExecute(Result result) {
        if (delegate != null) {
            delegate.onPostExecute(result);
        }
    }
}
