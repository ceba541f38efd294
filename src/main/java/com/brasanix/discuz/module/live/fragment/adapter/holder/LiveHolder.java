/*
 * View holder for one live row, kept so a recycled row can be refilled without finding its views
 * again. It has no behaviour of its own.
 */
package com.brasanix.discuz.module.live.fragment.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class LiveHolder {

  public View coverBtn;
  public View rootView;
  public ImageView preImg;
  public TextView videoListTittle;
  public View videoListStatusImage;
  public ImageView videoListUserImage;
  public TextView videoListUserName;
  public TextView videoListLocation;
  public ImageView videoListOnlineIco;
  public TextView videoListOnlineNumber;
  public TextView videoListUpvoteNumber;
}
