package com.pelmevex.vplus.utils;

import android.content.Context;

/**
 * Chat room set-up once a live-video user is bound; this project has no chat room, so init keeps
 * nothing.
 */
public class MCChatRoomUtil {

    private static MCChatRoomUtil instance = new MCChatRoomUtil();

    public static MCChatRoomUtil getInstance() {
        return instance;
    }

    public void init(Context context, boolean login) {
    }
}
