/*
 * Drives VideoLiveActivity under Robolectric against the LiveServer replacement and builds rows
 * straight from the adapter. It checks the section layout and each row's texts and colours, and
 * that a recycled report row loses a stale nickname. It also checks that a stopped server gives
 * the failure toast, that a live click needs a forum login, and that a report's share button opens
 * the chooser with the filled template.
 */
package com.brasanix.discuz.module.live;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pelmevex.app116544.LiveTestSupport;
import com.pelmevex.app116544.R;
import com.pelmevex.vplus.model.db.utils.DbUserUtils;
import com.pelmevex.vplus.model.model.UserInfoModel;
import com.pelmevex.vplus.model.model.UserModel;
import com.pelmevex.vplus.model.model.VideoReportListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import liveserver.LiveServer;

@RunWith(RobolectricTestRunner.class)
public class VideoLiveActivityTest {

  private VideoLiveActivity activity;
  private ListView list;

  /** Starts the launcher against the server replacement and waits for its list. */
  private void start() throws Exception {
    LiveServer server = LiveTestSupport.startServer();
    activity = Robolectric.buildActivity(VideoLiveActivity.class).setup().get();
    // The content view is the ListView built in initViews, so it is the first child of
    // android.R.id.content.
    list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    // The list task answers asynchronously; any position at all means the sections have been
    // added.
    LiveTestSupport.waitFor(() -> list.getCount() > 0);
    // Stopped once the list has loaded, since the later checks read only data already held.
    server.stop();
  }

  private View row(int position) {
    // A null convertView builds a fresh row each time, so no state from an earlier row leaks in.
    return list.getAdapter().getView(position, null, list);
  }

  private List<String> texts(int position) {
    return LiveTestSupport.texts(row(position));
  }

  private void assertHeader(int position, String title, int colorId) {
    assertEquals(Arrays.asList(title), texts(position));
    View mark = row(position).findViewById(R.id.mark_view);
    assertEquals(activity.getResources().getColor(colorId), ((ColorDrawable) mark.getBackground()).getColor());
  }

  @Test
  public void showsSectionsAndRows() throws Exception {
    UserModel own = new UserModel();
    own.user = new UserInfoModel();
    own.user.userId = 1;
    DbUserUtils.saveUserInfo(RuntimeEnvironment.getApplication(), own);
    start();
    // Seven positions: two headers, two live rows and three report rows.
    assertEquals(7, list.getCount());
    assertHeader(0, "Live now", R.color.user_info_head_background_color);
    // Texts are compared exactly, trailing spaces included.
    assertEquals(Arrays.asList("Night market walk", "Lin", "Taipei", "128", "42 "), texts(1));
    assertEquals(Arrays.asList("Guitar practice", "Mo", "7", "3 "), texts(2));
    assertHeader(3, "Coming up", R.color.video_list_item_other_color);
    assertEquals(Arrays.asList("New year countdown ", "Lin "), texts(4).subList(0, 2));
    // The third text is a countdown that moves with the clock, so only its shape is checked.
    assertTrue(texts(4).get(2).matches("\\d+d \\d\\d:\\d\\d:\\d\\d"));
    // This report shows Starting now in place of the countdown in the row above.
    assertEquals(Arrays.asList("Cooking class ", "Ada ", "Starting now"), texts(5));
    assertEquals(Arrays.asList("My first live "), texts(6));
  }

  @Test
  public void recycledReportRowShowsNoNameForANullNickname() throws Exception {
    start();
    // A filled report row, reused below as the convertView for row 5.
    View recycled = row(4);
    ((VideoReportListModel) row(5).findViewById(R.id.report_date).getTag()).userNickname = null;
    // The name that row 4 left on the recycled view must not survive rebinding with a null
    // nickname.
    assertEquals(Arrays.asList("Cooking class ", "Starting now"),
        LiveTestSupport.texts(list.getAdapter().getView(5, recycled, list)));
  }

  @Test
  public void stoppedServerGivesToast() throws Exception {
    // No server is started here, so the list request fails and rs stays 0.
    activity = Robolectric.buildActivity(VideoLiveActivity.class).setup().get();
    LiveTestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("The live list could not be loaded", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void liveClickReachesTheListenerOnlyWhenLoggedIn() throws Exception {
    start();
    row(1).findViewById(R.id.top_cover_btn).performClick();
    // Idling runs any posted work, so a toast, if one is due, has been shown by now.
    ShadowLooper.idleMainLooper();
    // No forum user is stored yet, so the click stops before the listener and no toast appears.
    assertNull(ShadowToast.getTextOfLatestToast());
    LiveTestSupport.login(5, false);
    row(1).findViewById(R.id.top_cover_btn).performClick();
    ShadowLooper.idleMainLooper();
    // Once a forum login is stored, the same click reaches onLiveItemClick, which toasts the
    // title.
    assertEquals("Night market walk", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void reportShareOpensTheChooserWithTheFilledTemplate() throws Exception {
    start();
    row(4).findViewById(R.id.report_share).performClick();
    // The share starts a chooser wrapping an ACTION_SEND intent, which is read back below.
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    // The date part is matched by shape only, since it depends on the time zone.
    assertTrue(text, text.matches("Lin goes live at \\d\\d-\\d\\d \\d\\d:\\d\\d: New year countdown\\. "
        + "Watch it on Live http://localhost/report/1"));
  }
}
