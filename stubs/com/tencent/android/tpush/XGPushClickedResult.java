/* Plain stand-in for the XG push SDK, which no package registry serves. */
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private String customContent;

    public XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    public String getCustomContent() {
        return customContent;
    }
}
