package com.pelmevex.vplus.model.task;

import static org.junit.Assert.*;

import android.content.Context;

import com.pelmevex.app116544.LiveTestSupport;
import com.pelmevex.vplus.model.db.utils.DbUserUtils;
import com.pelmevex.vplus.model.model.BaseResult;
import com.pelmevex.vplus.model.model.UserModel;
import com.pelmevex.vplus.model.sdb.VPShareDb;
import com.pelmevex.vplus.model.service.model.RequestUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import liveserver.LiveServer;

@RunWith(RobolectricTestRunner.class)
public class UserBindTaskTest {

    private Context app = RuntimeEnvironment.getApplication();
    private LiveServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a new server, so its in-memory bindings start empty and forum id 42
        // becomes live user 1.
        server = LiveTestSupport.startServer();
    }

    @After
    public void stopServer() {
        // Frees the port so the next test's server can open it again.
        server.stop();
    }

    private BaseResult<UserModel> bind(long forumUserId) throws Exception {
        RequestUser request = new RequestUser();
        request.userId = forumUserId;
        LiveTestSupport.Capture<BaseResult<UserModel>> delegate = new LiveTestSupport.Capture<BaseResult<UserModel>>();
        new UserBindTask(app, delegate).execute(request);
        // waitFor returns quietly after ten seconds, so the assertion below is what turns a hung
        // task into a failure.
        LiveTestSupport.waitFor(() -> delegate.done);
        assertTrue(delegate.done);
        return delegate.result;
    }

    @Test
    public void bindStoresKeysUserAndPushAccount() throws Exception {
        BaseResult<UserModel> result = bind(42);
        assertEquals(1, result.rs);
        assertEquals(result.result.token, VPShareDb.getInstance(app).getString("token"));
        assertEquals(result.result.secret, VPShareDb.getInstance(app).getString("secert"));
        assertEquals(result.result.user.userId, DbUserUtils.getUserInfo(app).userId);
        assertEquals("register account VM" + result.result.user.userId, LiveTestSupport.lastPushLog());
    }

    @Test
    public void failedBindSavesNothing() throws Exception {
        // The server rejects forum ids of zero or below with rs 0.
        assertEquals(0, bind(0).rs);
        assertNull(VPShareDb.getInstance(app).getString("token"));
        assertEquals(0, DbUserUtils.getUserInfo(app).userId);
        assertNull(LiveTestSupport.lastPushLog());
    }
}
