/*
 * Feeds a sectioned pull-to-refresh list in which each LiveData section carries a title, a row
 * type and a list of items: live rows bind VideoListModel and report rows bind
 * VideoReportListModel. getItemView inflates or recycles a row view, builds a typed holder and
 * passes it to initHolderData, which dispatches to the live or report binder. Row sizes come from
 * the screen width, computed once in the constructor. A report row keeps its model in the date
 * view's tag, so changeReportState can later recompute the date line and visibility from the
 * holder alone.
 */
package com.brasanix.discuz.module.live.fragment.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.vplus.model.db.utils.DbUserUtils;
import com.pelmevex.vplus.model.model.VideoListModel;
import com.pelmevex.vplus.model.model.VideoReportListModel;
import com.pelmevex.vplus.ui.manager.VMarkManager;
import com.pelmevex.vplus.utils.MCDateUtil;
import com.pelmevex.vplus.utils.VPImageStyleUtils;
import com.brasanix.discuz.base.helper.LoginHelper;
import com.brasanix.discuz.module.live.fragment.adapter.holder.LiveHolder;
import com.brasanix.discuz.module.live.fragment.adapter.holder.ParentHolder;
import com.brasanix.discuz.module.live.fragment.adapter.holder.ReportHolder;
import com.brasanix.discuz.module.live.model.LiveData;
import com.brasanix.lowest.android.ui.widget.PullToRefreshHeaderBaseAdapter;
import com.brasanix.lowest.base.utils.MCAppUtil;
import com.brasanix.lowest.base.utils.MCPhoneUtil;
import com.brasanix.lowest.base.utils.MCResource;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.Date;
import java.util.List;

public class VideoLiveAdapter extends PullToRefreshHeaderBaseAdapter {

  public String TAG = "VideoLiveAdapter";

  private LayoutInflater inflater;
  private MCResource resource;
  private List<LiveData> datas;
  private Activity activity;
  private LiveItemClickListener liveClickListener;
  /**
   * Row width in pixels, equal to the full display width; both row heights below are fixed
   * fractions of it.
   */
  private int itemImgWidth;
  private int itemLiveHeight;
  private int itemReportHeight;
  public static final int TYPE_LIVE = 0;
  public static final int TYPE_REPORT = 1;

  public VideoLiveAdapter(Activity activity, List<LiveData> datas,
                          LiveItemClickListener liveClickListener) {
    this.activity = activity;
    resource = MCResource.getInstance(activity);
    inflater = LayoutInflater.from(activity);
    this.liveClickListener = liveClickListener;
    this.datas = datas;
    // With a 1080 px wide display, live rows become 1080×540 and report rows 1080×405; the int
    // cast drops any fraction.
    float RATIO_VIDEO_ITEM_NEW = 0.5f;
    float RATIO_VIDEO_REPORT_ITEM = 0.375f;
    itemImgWidth = MCPhoneUtil.getDisplayWidth(activity) ;
    itemReportHeight = (int) (itemImgWidth * RATIO_VIDEO_REPORT_ITEM);
    itemLiveHeight = (int) (itemImgWidth * RATIO_VIDEO_ITEM_NEW);

  }

  @Override
  public Object getItem(int section, int position) {
    // Both indices are used directly: the section picks a LiveData and the position indexes that
    // section's own data list, so each must be in range.
    return datas.get(section).data.get(position);
  }

  @Override
  public long getItemId(int section, int position) {
    return 0;
  }

  @Override
  public int getSectionCount() {
    return datas.size();
  }

  @Override
  public int getCountForSection(int section) {
    return datas.get(section).data.size();
  }

  @Override
  public int getItemViewType(int section, int position) {
    // The type is read from the section, not from the item, so every row in a section shares one
    // layout; it must be TYPE_LIVE or TYPE_REPORT to fit the view type count of two.
    return datas.get(section).type;
  }

  @Override
  public int getItemViewTypeCount() {
    return 2;
  }

  @Override
  public View getItemView(int section, int position, View convertView, ViewGroup parent) {

    Object obj = getItem(section, position);
    int type = getItemViewType(section, position);
    Object holder = null;
    // A new view is inflated for the row type, and its holder is stored as the tag so later
    // recycles can reuse the child views already looked up.
    if (convertView == null) {
      switch (type) {
        case TYPE_LIVE:
          convertView =
                  inflater.inflate(resource.getLayoutId("fragment_live_list_live_item"), null);
          break;
        case TYPE_REPORT:
          convertView =
                  inflater.inflate(resource.getLayoutId("fragment_live_list_report_item"), null);
          break;
        default:
          break;
      }

      holder = inflatHolder(convertView, obj, type);
      convertView.setTag(holder);
    } else {

      switch (type) {
        case TYPE_LIVE:
          try {
            holder = (LiveHolder) convertView.getTag();
          } catch (Exception e) {
            // recycled view holds a holder of another type: build a fresh one
            convertView = getItemView(section, position, null, parent);
            holder = convertView.getTag();

            break;
          }

          break;

        // Report rows get the same check as live rows: a tag of another class makes the cast
        // throw, and a fresh view is built through the null-view path.
        case TYPE_REPORT:
          try {
            holder = (ReportHolder) convertView.getTag();
          } catch (Exception e) {

            convertView = getItemView(section, position, null, parent);
            holder = convertView.getTag();
            break;
          }

          break;
        default:
          break;
      }

    }
    try {
      initHolderData(holder, obj);
    } catch (Exception e) {
    }

    return convertView;
  }

  /**
   * Looks up each child view by its resource name through MCResource and returns a LiveHolder or a
   * ReportHolder; any other type yields null.
   */
  private Object inflatHolder(View convertView, Object obj, int type) {
    Object holder = null;
    if (type == TYPE_LIVE) {
      LiveHolder holderTemp = new LiveHolder();
      holderTemp.coverBtn = convertView.findViewById(resource.getViewId("top_cover_btn"));
      holderTemp.rootView = convertView.findViewById(resource.getViewId("item_layout"));
      holderTemp.preImg =
              (ImageView) convertView.findViewById(resource.getViewId("pre_img"));
      holderTemp.videoListTittle =
              (TextView) convertView.findViewById(resource.getViewId("video_List_tittle"));
      holderTemp.videoListStatusImage =
              convertView.findViewById(resource.getViewId("video_list_status_image"));
      holderTemp.videoListUserImage =
              (ImageView) convertView.findViewById(resource.getViewId("video_list_user_image"));
      holderTemp.videoListUserName =
              (TextView) convertView.findViewById(resource.getViewId("video_list_user_name"));
      holderTemp.videoListLocation =
              (TextView) convertView.findViewById(resource.getViewId("video_list_location"));
      holderTemp.videoListOnlineIco =
              (ImageView) convertView.findViewById(resource.getViewId("video_list_online_ico"));
      holderTemp.videoListOnlineNumber =
              (TextView) convertView.findViewById(resource.getViewId("video_list_online_number"));
      holderTemp.videoListUpvoteNumber = (TextView) convertView
              .findViewById(resource.getViewId("video_list_upvote_number_text"));

      // The existing layout params of item_layout are changed in place and set back, which sizes
      // the row to the display width and the live height.
      ViewGroup.LayoutParams lps = holderTemp.rootView.getLayoutParams();
      lps.width = itemImgWidth;
      lps.height = itemLiveHeight;

      holderTemp.rootView.setLayoutParams(lps);
      holder = holderTemp;
    } else if (type == TYPE_REPORT) {
      ReportHolder holderTemp = new ReportHolder();
      holderTemp.rootView = convertView.findViewById(resource.getViewId("item_layout"));
      holderTemp.reportImge =
              (ImageView) convertView.findViewById(resource.getViewId("report_img"));
      holderTemp.reportDate =
              (TextView) convertView.findViewById(resource.getViewId("report_date"));
      holderTemp.reportTittle =
              (TextView) convertView.findViewById(resource.getViewId("report_tittle"));
      holderTemp.reportUserName =
              (TextView) convertView.findViewById(resource.getViewId("report_user"));
      holderTemp.reportShare =
              (ImageView) convertView.findViewById(resource.getViewId("report_share"));
      holderTemp.reportPlayTittle =
              (TextView) convertView.findViewById(resource.getViewId("play_tittle"));

      // Report rows get the shorter height, 0.375 of the width instead of 0.5.
      ViewGroup.LayoutParams lps = holderTemp.rootView.getLayoutParams();
      lps.width = itemImgWidth;
      lps.height = itemReportHeight;

      holderTemp.rootView.setLayoutParams(lps);
      holder = holderTemp;
    }

    return holder;
  }

  private void initHolderData(Object holder, Object data) {
    // Any holder that is not a LiveHolder is handled as a report holder, so the item's class must
    // match the section type or the casts throw.
    if (holder instanceof LiveHolder) {

      final LiveHolder hold = (LiveHolder) holder;
      final VideoListModel itemData = (VideoListModel) data;
      initLiveData(hold, itemData);
    } else {
      final ReportHolder hold = (ReportHolder) holder;
      final VideoReportListModel itemData = (VideoReportListModel) data;
      hold.data = itemData;
      initReportData(hold, itemData);
    }
  }

  private void initLiveData(LiveHolder holder, final VideoListModel data) {

    holder.videoListTittle.setText(data.title);
    holder.videoListUserName.setText(data.userNickname);
    // An empty or null address hides the location, and a non-empty one shows it again, which
    // restores a recycled row that hid it earlier.
    if (TextUtils.isEmpty(data.address)) {
      holder.videoListLocation.setVisibility(View.GONE);
    } else {
      holder.videoListLocation.setVisibility(View.VISIBLE);
      holder.videoListLocation.setText(data.address);
    }
    holder.videoListOnlineNumber.setText(data.sumNumber + "");
    holder.videoListUpvoteNumber.setText(data.praiseNumber + " ");
    // The old background is cleared before the cover loads, and the loader uses the
    // list_item_icon3 drawable as its default image.
    holder.preImg.setBackgroundDrawable(null);
    ImageLoader.getInstance().displayImage(data.icon,
            holder.preImg, VPImageStyleUtils.getDefaultListDrawableOptions(resource.getDrawable("list_item_icon3")));

    // The avatar is requested at 34 dp square; the last argument passes 1 dp, converted to pixels,
    // to the head-icon options.
    ImageSize imgSize = new ImageSize(MCPhoneUtil.dip2px(activity, 34),
            MCPhoneUtil.dip2px(activity, 34));
    ImageLoader.getInstance().displayImage(data.userIcon,
            holder.videoListUserImage, VPImageStyleUtils.getHeadIconOptions(imgSize.getWidth(),
                    MCPhoneUtil.dip2px(activity, 1)));

    holder.coverBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The tap reaches the listener only when the login interceptor returns true and a listener
        // was supplied.
        if (LoginHelper.doInterceptor(activity, null, null)) {
          if (liveClickListener != null) {
            liveClickListener.onLiveItemClick(data);
          }
        }
      }
    });

  }


  public void initReportData(ReportHolder holder, final VideoReportListModel data) {

    holder.reportTittle.setText(data.title + " ");
    // A null nickname hides the name; changeReportState below keeps it hidden.
    if (data.userNickname == null) {
      holder.reportUserName.setVisibility(View.GONE);
    } else {
      holder.reportUserName.setText(data.userNickname + " ");
    }
    holder.reportPlayTittle.setText(data.title + " ");

    // The model must go into the date view's tag before changeReportState runs, because that
    // method reads it from there.
    holder.reportDate.setTag(data);
    changeReportState(holder);
    // Clearing the image first keeps a recycled row from showing the previous report's picture
    // while the new one loads.
    holder.reportImge.setImageDrawable(null);
    ImageLoader.getInstance().displayImage(data.icon,
            holder.reportImge, VPImageStyleUtils.getDefaultListDrawableOptions(resource.getDrawable("list_item_icon3")));

    holder.rootView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
      }
    });

    holder.reportShare.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {

        // The share text is a template whose {0} to {3} markers become, in order, the nickname
        // (empty when null), the short-formatted scheduled time, the title and the app name.
        String content = resource.getString("vp_share_report");
        content = content.replace("{0}", data.userNickname == null ? "" : data.userNickname);
        content = content.replace("{1}",
                MCDateUtil.getFormatShortTime(data.micDate));
        content = content.replace("{2}", data.title);
        content = content.replace("{3}",
                MCAppUtil.getAppName(activity));

        // Sharing is handed to the configured VMarkConfig along with the report's title, icon URL
        // and share URL.
        VMarkManager.getInstance().getConfig().share(activity, data.title, content, data.icon, data.shareUrl);
      }
    });

  }

  @Override
  public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
    ParentHolder holder = null;
    if (convertView == null) {
      convertView =
              inflater.inflate(resource.getLayoutId("fragment_live_list_parent_item"), null);
      holder = new ParentHolder();
      holder.title = (TextView) convertView.findViewById(resource.getViewId("parent_title_text"));
      holder.markView = convertView.findViewById(resource.getViewId("mark_view"));
      convertView.setTag(holder);
    } else {
      // A recycled header view whose tag is not a ParentHolder makes the cast throw, and a new
      // header is then built through the null-view path.
      try {
        holder = (ParentHolder) convertView.getTag();
      } catch (Exception e) {
        convertView = getSectionHeaderView(section, null, parent);
        holder = (ParentHolder) convertView.getTag();
      }

    }
    // Live sections get the head background colour; any other type gets the other colour.
    if (datas.get(section).type == TYPE_LIVE) {
      holder.markView.setBackgroundColor(resource.getColor("user_info_head_background_color"));
    } else {
      holder.markView.setBackgroundColor(resource.getColor("video_list_item_other_color"));
    }
    holder.title.setText(datas.get(section).title);
    return convertView;
  }

  /**
   * Receives the model of a tapped live row, and is called only after the login check in
   * initLiveData passes.
   */
  public interface LiveItemClickListener {

    void onLiveItemClick(VideoListModel data);
  }

  /**
   * Recomputes the report row's date line and visibility from the model held in the date view's
   * tag, and changes nothing when that tag is absent or of another class. Each visibility is reset
   * first, so a recycled row does not keep state from a previous report.
   */
  public void changeReportState(ReportHolder holder) {
    if (holder.reportDate.getTag() != null) {
      if (holder.reportDate.getTag() instanceof VideoReportListModel) {
        VideoReportListModel data = (VideoReportListModel) holder.reportDate.getTag();
        // Milliseconds until the scheduled time: a report due 90 seconds from now gives 90000,
        // while a time already passed gives zero or less and counts as arrived.
        long time = data.micDate - new Date().getTime();

        String dateStr = MCDateUtil.getTimeForVideoReportList(time);

        boolean isTimeArrive = false;
        if (time <= 0) {
          isTimeArrive = true;
        }

        holder.reportDate.setVisibility(View.VISIBLE);
        holder.reportTittle.setVisibility(View.VISIBLE);
        holder.reportUserName.setVisibility(data.userNickname == null ? View.GONE : View.VISIBLE);
        holder.reportPlayTittle.setVisibility(View.GONE);

        if (isTimeArrive) {

          // Once the time has come, the owner (model userId equal to the stored user's id) sees
          // only the play title; anyone else keeps the title and sees the will-play text in the
          // date line.
          if (data.userId.equals(DbUserUtils.getUserInfo(activity).userId)) {
            holder.reportDate.setVisibility(View.GONE);
            holder.reportTittle.setVisibility(View.GONE);
            holder.reportUserName.setVisibility(View.GONE);
            holder.reportPlayTittle.setVisibility(View.VISIBLE);
          } else {

            holder.reportDate.setText(resource.getString("vp_report_list_item_will_play"));

          }
        } else {
          // Before the scheduled time, the date line shows MCDateUtil's rendering of the remaining
          // milliseconds.
          holder.reportDate.setText(dateStr);
        }

      }
    }
  }

}
