package com.pelmevex.vplus.model.constant;

public class VPModelConstant {

    /** What a push message opens; Gson fills it by name from the push's JSON. */
    public enum PushType {
        ARTICLE, TOPIC, FORECAST, VIDEO
    }
}
