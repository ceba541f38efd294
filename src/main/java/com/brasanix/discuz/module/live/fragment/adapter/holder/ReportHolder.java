/*
 * View holder for one report row. Next to its views, it keeps the report model the row was last
 * filled with.
 */
package com.brasanix.discuz.module.live.fragment.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmevex.vplus.model.model.VideoReportListModel;

public class ReportHolder {

  public View rootView;
  public ImageView reportImge;
  public TextView reportDate;
  public TextView reportTittle;
  public TextView reportUserName;
  public ImageView reportShare;
  public TextView reportPlayTittle;
  public VideoReportListModel data;
}
