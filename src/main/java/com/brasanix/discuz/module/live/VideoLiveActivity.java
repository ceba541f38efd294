/*
 * Launcher screen that loads the live list from the live-video server and shows it in sections.
 * initDatas installs the forum config and starts push, and initViews builds a ListView whose
 * adapter reads datas. initActions runs one VideoLiveListTask. Its answer appends a live section,
 * then a report section, each only when it has rows, and then refreshes the adapter. A failed
 * answer shows a toast and leaves the list empty.
 */
package com.brasanix.discuz.module.live;

import android.os.Bundle;
import android.widget.ListView;

import com.brasanix.discuz.android.os.helper.XGHelper;
import com.brasanix.discuz.module.live.fragment.adapter.VideoLiveAdapter;
import com.brasanix.discuz.module.live.model.LiveData;
import com.pelmevex.vplus.model.delegate.TaskDelegate;
import com.pelmevex.vplus.model.model.BaseResult;
import com.pelmevex.vplus.model.model.VideoListModel;
import com.pelmevex.vplus.model.model.VideoLiveListModel;
import com.pelmevex.vplus.model.task.VideoLiveListTask;
import com.pelmevex.vplus.ui.activity.BaseFragmentActivity;
import com.pelmevex.vplus.ui.manager.VMarkManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the live list, one section per kind.
 */
public class VideoLiveActivity extends BaseFragmentActivity
        implements VideoLiveAdapter.LiveItemClickListener {

  /**
   * Handed to the adapter in initViews; sections are appended to it only after the list answer
   * arrives.
   */
  private List<LiveData> datas = new ArrayList<LiveData>();
  private VideoLiveAdapter adapter;
  private VideoLiveListTask listTask;

  @Override
  protected void initDatas(Bundle savedInstanceState) {
    super.initDatas(savedInstanceState);
    // Installed first, so later module calls find a config instead of the null VMarkManager starts
    // with.
    VMarkManager.getInstance().setConfig(new DzVMarkConfig(this));
    XGHelper.startXGService(this);
    XGHelper.registerXG(this);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    ListView listView = new ListView(this);
    adapter = new VideoLiveAdapter(this, datas, this);
    listView.setAdapter(adapter);
    setContentView(listView);
  }

  @Override
  protected void initActions(Bundle savedInstanceState) {
    // AsyncTask runs onPostExecute on the main thread, so datas and the adapter can be changed
    // there without locking.
    listTask = new VideoLiveListTask(this, new TaskDelegate<BaseResult<VideoLiveListModel>>() {

      @Override
      public void onPreExecute() {
      }

      @Override
      public void onPostExecute(BaseResult<VideoLiveListModel> result) {
        // Untracks the finished task before anything else, so the failure return below also
        // untracks it.
        removeTask(listTask);
        // UserServiceImpl.request leaves rs at 0 on any failure, so network errors land here as
        // well.
        if (result.rs != 1) {
          toastOnUiByName("vp_live_list_failed");
          return;
        }
        // The order fixes the layout: live section first, then reports. For example, 2 lives and 3
        // reports give 1+2+1+3 = 7 positions.
        addSection(VideoLiveAdapter.TYPE_LIVE, "vp_live_list_live", result.result.liveList);
        addSection(VideoLiveAdapter.TYPE_REPORT, "vp_live_list_report", result.result.reportList);
        adapter.notifyDataSetChanged();
      }
    });
    // Registered before execute, so the task is tracked for its whole run.
    addTask(listTask);
    listTask.execute();
  }

  private void addSection(int type, String titleName, List<?> items) {
    // An empty or missing list adds no section, so a header never shows without rows under it.
    if (items != null && !items.isEmpty()) {
      LiveData section = new LiveData();
      section.type = type;
      section.title = resource.getString(titleName);
      section.data = items;
      datas.add(section);
    }
  }

  /** Nothing in this project plays a live: the click shows its title. */
  @Override
  public void onLiveItemClick(VideoListModel data) {
    toastOnUi(data.title);
  }
}
