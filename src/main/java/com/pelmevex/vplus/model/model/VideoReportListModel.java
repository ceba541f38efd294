package com.pelmevex.vplus.model.model;

public class VideoReportListModel {

    public String title;

    public String userNickname;

    /** When the live starts, in epoch milliseconds. */
    public long micDate;

    public String icon;

    public String shareUrl;

    public Long userId;
}
