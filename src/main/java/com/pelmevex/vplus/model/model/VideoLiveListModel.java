/*
 * The list answer. Either list can be null or empty, and then VideoLiveActivity shows no section
 * for it.
 */
package com.pelmevex.vplus.model.model;

import java.util.List;

public class VideoLiveListModel {

    public List<VideoListModel> liveList;

    public List<VideoReportListModel> reportList;
}
