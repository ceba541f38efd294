/*
 * Checks the application object: what its startup sets, its stack of open activities, and
 * getConfigModel, which fetches the config from the server once and then serves the cached copy,
 * or hands null to the delegate and caches nothing when the fetch fails.
 */
package com.pelmevex.vplus.ui.application;

import static org.junit.Assert.*;

import com.brasanix.discuz.module.live.VideoLiveActivity;
import com.brasanix.lowest.base.utils.MCLogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelmevex.app116544.LiveTestSupport;
import com.pelmevex.vplus.model.model.ConfigModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import liveserver.LiveServer;

@RunWith(RobolectricTestRunner.class)
public class VPApplicationTest {

    private VPApplication app = (VPApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startSetsInstanceLoggingAndImageLoader() {
        assertSame(app, VPApplication._instance);
        assertFalse(MCLogUtil.isLog);
        assertTrue(ImageLoader.getInstance().isInited());
    }

    @Test
    public void tracksOpenActivities() {
        // Setup pushes an activity on the stack, destroy takes it off again, and finishAllActivity
        // finishes whatever remains and empties the stack.
        assertNull(app.getTopActivity());
        ActivityController<VideoLiveActivity> first = Robolectric.buildActivity(VideoLiveActivity.class).setup();
        assertSame(first.get(), app.getTopActivity());
        first.destroy();
        assertNull(app.getTopActivity());
        VideoLiveActivity second = Robolectric.buildActivity(VideoLiveActivity.class).setup().get();
        app.finishAllActivity();
        assertTrue(second.isFinishing());
        assertTrue(app.getActivityStack().isEmpty());
    }

    @Test
    public void configIsFetchedOnceThenAnsweredFromTheCache() throws Exception {
        LiveServer server = LiveTestSupport.startServer();
        LiveTestSupport.Capture<ConfigModel> fetched = new LiveTestSupport.Capture<ConfigModel>();
        app.getConfigModel(null, fetched);
        LiveTestSupport.waitFor(() -> fetched.done);
        // Stopping the server before the second call means that call can only be answered from the
        // cache.
        server.stop();
        assertNotNull(fetched.result);
        LiveTestSupport.Capture<ConfigModel> cached = new LiveTestSupport.Capture<ConfigModel>();
        app.getConfigModel(null, cached);
        // No waiting here: the assertion expects the cached config to reach the delegate before
        // getConfigModel returns.
        assertSame(fetched.result, cached.result);
    }

    @Test
    public void failedConfigFetchGivesNullAndCachesNothing() throws Exception {
        // No server is started in this test, so the request to vp_server_url has nothing to answer
        // it.
        VideoLiveActivity activity = Robolectric.buildActivity(VideoLiveActivity.class).setup().get();
        LiveTestSupport.Capture<ConfigModel> fetched = new LiveTestSupport.Capture<ConfigModel>();
        app.getConfigModel(activity, fetched);
        LiveTestSupport.waitFor(() -> fetched.done);
        assertTrue(fetched.done);
        assertNull(fetched.result);
        assertNull(app.getConfigModel());
    }
}
