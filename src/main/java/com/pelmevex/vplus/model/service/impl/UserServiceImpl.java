/*
 * Performs the live-video server requests over HttpURLConnection. Each public method names a path
 * and a result class. request posts an optional JSON body and parses the reply as BaseResult of
 * that class. It turns every exception, or an empty reply, into a BaseResult with rs 0. Calls
 * block, so BaseUserTask's tasks run them on a worker thread.
 */
package com.pelmevex.vplus.model.service.impl;

import android.content.Context;

import com.brasanix.lowest.base.utils.MCLogUtil;
import com.brasanix.lowest.base.utils.MCResource;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelmevex.vplus.model.model.BaseResult;
import com.pelmevex.vplus.model.model.ConfigModel;
import com.pelmevex.vplus.model.model.UserModel;
import com.pelmevex.vplus.model.model.VideoLiveListModel;
import com.pelmevex.vplus.model.service.UserService;
import com.pelmevex.vplus.model.service.model.RequestUser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls the live-video server at the base URL of the setting vp_server_url.
 */
public class UserServiceImpl implements UserService {

    private String serverUrl;

    public UserServiceImpl(Context context) {
        // Read once, at construction. Paths are appended directly, so the value must end with a
        // slash.
        serverUrl = MCResource.getInstance(context).getString("vp_server_url");
    }

    @Override
    public BaseResult<UserModel> loginBind(RequestUser requestUser) {
        return request("user/bind", requestUser, UserModel.class);
    }

    @Override
    public BaseResult<ConfigModel> getConfig() {
        return request("config", null, ConfigModel.class);
    }

    @Override
    public BaseResult<VideoLiveListModel> getLiveList() {
        return request("live/list", null, VideoLiveListModel.class);
    }

    /** Posts the body as JSON when there is one; any failure gives a result with rs 0. */
    private <T> BaseResult<T> request(String path, Object body, Class<T> resultClass) {
        Gson gson = new Gson();
        try {
            // Without a body this stays a GET, the HttpURLConnection default; setDoOutput below
            // switches it to POST.
            HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(gson.toJson(body).getBytes("UTF-8"));
                out.close();
            }
            // getInputStream throws on an HTTP error status, which ends in the catch and the rs 0
            // result.
            InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
            try {
                // getParameterized builds the type BaseResult of resultClass, so result is parsed
                // into that class and not into a generic map.
                BaseResult<T> result = gson.fromJson(reader,
                        TypeToken.getParameterized(BaseResult.class, resultClass).getType());
                // Gson returns null for an empty body, which falls through to the rs 0 result.
                if (result != null) {
                    return result;
                }
            } finally {
                // In finally, so the reader also closes when parsing throws.
                reader.close();
            }
        } catch (Exception e) {
            MCLogUtil.e("UserServiceImpl", e.toString());
        }
        // rs defaults to 0 and result to null, so callers check rs before reading result.
        return new BaseResult<T>();
    }
}
