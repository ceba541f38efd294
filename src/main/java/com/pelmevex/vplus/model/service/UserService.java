/*
 * Requests to the live-video server. Each returns a BaseResult whose rs tells success. In the
 * shown implementation these calls block, so they run inside a task's doInBackground.
 */
package com.pelmevex.vplus.model.service;

import com.pelmevex.vplus.model.model.BaseResult;
import com.pelmevex.vplus.model.model.ConfigModel;
import com.pelmevex.vplus.model.model.UserModel;
import com.pelmevex.vplus.model.model.VideoLiveListModel;
import com.pelmevex.vplus.model.service.model.RequestUser;

public interface UserService {

    BaseResult<UserModel> loginBind(RequestUser requestUser);

    BaseResult<ConfigModel> getConfig();

    BaseResult<VideoLiveListModel> getLiveList();
}
