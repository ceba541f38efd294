package com.brasanix.discuz.base.helper;

import android.content.Context;
import android.os.Bundle;

import com.brasanix.discuz.android.service.impl.UserServiceImpl;

public class LoginHelper {

  /** True when a forum user is logged in; this project has no login screen to send one to. */
  public static boolean doInterceptor(Context context, Class<?> goToActivity, Bundle bundle) {
    return new UserServiceImpl(context).isLogin();
  }
}
