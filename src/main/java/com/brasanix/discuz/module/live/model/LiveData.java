package com.brasanix.discuz.module.live.model;

import java.util.List;

/**
 * One section of the live list: type 0 holds VideoListModel items, type 1 VideoReportListModel.
 */
public class LiveData {

  public int type;

  public String title;

  public List<?> data;
}
