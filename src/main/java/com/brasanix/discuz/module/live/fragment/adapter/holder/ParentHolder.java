/*
 * View holder for a section header: its title and its colour mark.
 */
package com.brasanix.discuz.module.live.fragment.adapter.holder;

import android.view.View;
import android.widget.TextView;

public class ParentHolder {

  public TextView title;
  public View markView;
}
