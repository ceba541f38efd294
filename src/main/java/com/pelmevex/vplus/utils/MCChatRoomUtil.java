package com.pelmevex.vplus.utils;

import android.content.Context;

/**
 * Chat room state, set up once a live-video user is bound.
 */
public class MCChatRoomUtil {

    private static MCChatRoomUtil instance = new MCChatRoomUtil();

    private Context context;

    private boolean login;

    public static MCChatRoomUtil getInstance() {
        return instance;
    }

    public void init(Context context, boolean login) {
        this.context = context.getApplicationContext();
        this.login = login;
    }
}
