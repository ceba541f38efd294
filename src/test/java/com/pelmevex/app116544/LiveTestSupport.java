package com.pelmevex.app116544;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.discuz.android.db.SharedPreferencesDB;
import com.pelmevex.vplus.model.delegate.TaskDelegate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import liveserver.LiveServer;

/** What the tests and LaunchApp share: the server replacement, waiting, and reading the screen. */
public class LiveTestSupport {

    /** Starts the server replacement on the port of vp_server_url, with the -Dvplus.data folder. */
    public static LiveServer startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        int port = Uri.parse(context.getString(R.string.vp_server_url)).getPort();
        return new LiveServer(port, new File(System.getProperty("vplus.data", "stubs/liveserver/data")));
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Leaves the forum login's state, as the forum app would; id 0 logs out. */
    public static void login(long userId, boolean storedInfo) {
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPreferencesDB.NAME, Context.MODE_PRIVATE).edit()
                .putLong("userId", userId)
                .putString("user_" + userId, storedInfo ? "{\"userId\":" + userId + "}" : null).commit();
    }

    /** The last push registration the XG stand-in logged. */
    public static String lastPushLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("XGPushManager");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** The texts of the shown TextViews under a view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A delegate that keeps what the task handed it. */
    public static class Capture<T> implements TaskDelegate<T> {

        public volatile boolean done;
        public T result;

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(T result) {
            this.result = result;
            done = true;
        }
    }
}
