/*
 * Runs the launcher once as a manual check. It takes an optional forum login from a system
 * property and the list answer from the LiveServer replacement. It then prints each visible row's
 * texts and draws the window into a PNG with native graphics.
 */
package com.pelmevex.app116544;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brasanix.discuz.module.live.VideoLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import liveserver.LiveServer;

/**
 * Starts the app in its host, Robolectric, against the server replacement:
 * mvn -B test -Dtest=LaunchApp [-Dvplus.data=DIR] [-Dvplus.login=FORUM_USER_ID]. Prints the shown rows
 * and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Long.getLong reads the system property. Without it the id is 0, and no forum user counts
        // as logged in.
        LiveTestSupport.login(Long.getLong("vplus.login", 0), true);
        LiveServer server = LiveTestSupport.startServer();
        try {
            VideoLiveActivity activity = Robolectric.buildActivity(VideoLiveActivity.class).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            ListView list = (ListView) content.getChildAt(0);
            // getChildCount counts only laid-out rows, so this waits until rows are on screen, not
            // merely in the adapter.
            LiveTestSupport.waitFor(() -> list.getChildCount() > 0);
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println(LiveTestSupport.texts(list.getChildAt(i)));
            }
            View decor = activity.getWindow().getDecorView();
            // An ARGB_8888 bitmap the size of the decor view; native graphics mode makes the
            // drawing produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            // Stopped even when the wait or the file write fails.
            server.stop();
        }
    }
}
