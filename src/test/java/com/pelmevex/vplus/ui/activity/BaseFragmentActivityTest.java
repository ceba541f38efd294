package com.pelmevex.vplus.ui.activity;

import static org.junit.Assert.*;

import android.content.Intent;

import com.brasanix.discuz.module.live.VideoLiveActivity;
import com.pelmevex.vplus.model.constant.VPModelConstant;
import com.pelmevex.vplus.model.task.BaseTask;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentActivityTest {

    @Test
    public void destroyCancelsRunningTasks() {
        ActivityController<VideoLiveActivity> controller = Robolectric.buildActivity(VideoLiveActivity.class).setup();
        BaseTask<Void, Void, Void> task = new BaseTask<Void, Void, Void>(controller.get(), null) {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    // The long sleep keeps the task running at the moment the activity is
                    // destroyed.
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                }
                return null;
            }
        };
        controller.get().addTask(task);
        task.execute();
        controller.destroy();
        assertTrue(task.isCancelled());
    }

    @Test
    public void pushClickGivesPushModel() {
        Intent click = new Intent().putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT,
                "{\"type\":\"VIDEO\",\"videoId\":9,\"title\":\"Tonight\"}");
        VideoLiveActivity activity = Robolectric.buildActivity(VideoLiveActivity.class, click).setup().get();
        assertEquals(VPModelConstant.PushType.VIDEO, activity.pushModel.type);
        assertEquals(9, activity.pushModel.videoId);
        assertEquals("Tonight", activity.pushModel.title);
        // The assertion below expects parsePushModel to read whatever intent is current, so
        // replacing it tests the bad JSON case without building a new activity.
        activity.setIntent(new Intent().putExtra(XGPushManager.EXTRA_CUSTOM_CONTENT, "{bad"));
        assertNull(activity.parsePushModel());
        // With no extra at all there is no content to parse, which must also give null.
        activity.setIntent(new Intent());
        assertNull(activity.parsePushModel());
    }
}
