/*
 * Loads the live list in the background; VideoLiveActivity receives it through the delegate.
 */
package com.pelmevex.vplus.model.task;

import android.content.Context;

import com.pelmevex.vplus.model.delegate.TaskDelegate;
import com.pelmevex.vplus.model.model.BaseResult;
import com.pelmevex.vplus.model.model.VideoLiveListModel;

public class VideoLiveListTask extends BaseUserTask<Void, Void, BaseResult<VideoLiveListModel>> {

    public VideoLiveListTask(Context context, TaskDelegate<BaseResult<VideoLiveListModel>> delegate) {
        super(context, delegate);
    }

    @Override
    protected BaseResult<VideoLiveListModel> doInBackground(Void... params) {
        // Does not throw on network failure; the result then has rs 0 and a null result.
        return userService.getLiveList();
    }
}
