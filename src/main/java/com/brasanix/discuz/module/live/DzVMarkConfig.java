/*
 * Plugs the forum app into the live-video module. VideoLiveActivity installs an instance as the
 * VMarkManager config, and the module then calls back here for the forum key, the forum login
 * check and sharing. The bind, user-info and follow hooks accept their delegates and do nothing
 * with them.
 */
package com.brasanix.discuz.module.live;

import android.content.Context;
import android.content.Intent;

import com.brasanix.discuz.android.service.impl.UserServiceImpl;
import com.brasanix.lowest.base.utils.MCResource;
import com.pelmevex.vplus.ui.delegate.VMarkResultDelegate;
import com.pelmevex.vplus.ui.delegate.VMarkUserInfoDelegate;
import com.pelmevex.vplus.ui.manager.VMarkConfig;

/**
 * The forum app's hooks for the live-video module.
 */
public class DzVMarkConfig extends VMarkConfig {

  /**
   * Application context, so the config held by the VMarkManager singleton does not keep an
   * activity alive.
   */
  private Context context;

  public DzVMarkConfig(Context context) {
    this.context = context.getApplicationContext();
  }

  @Override
  public String getForumKey() {
    // Looked up by resource name on every call. A missing name makes getIdentifier return 0, and
    // getString then throws.
    return MCResource.getInstance(context).getString("vp_forum_key");
  }

  @Override
  public boolean checkDzLogin() {
    return new UserServiceImpl(context).isLogin();
  }

  @Override
  public void bindUser(VMarkResultDelegate delegate) {
  }

  @Override
  public void requestUserInfo(long userId, VMarkUserInfoDelegate delegate) {
  }

  @Override
  public void requestFollow(long userId, boolean follow, VMarkUserInfoDelegate delegate) {
  }

  /** Opens the system share chooser with the text and the link. */
  @Override
  public void share(Context context, String title, String text, String imageUrl, String actionUrl) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_SUBJECT, title);
    // The link follows the text after one space; a null text is written as the word null.
    intent.putExtra(Intent.EXTRA_TEXT, text + " " + actionUrl);
    // Started from the caller's context, not the application one, which would need a new-task flag
    // to start an activity.
    context.startActivity(Intent.createChooser(intent, title));
  }
}
