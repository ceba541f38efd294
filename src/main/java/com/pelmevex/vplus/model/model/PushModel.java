/*
 * Plain data holder into which a push notification's custom JSON content is parsed, field by
 * field.
 */
package com.pelmevex.vplus.model.model;

import com.pelmevex.vplus.model.constant.VPModelConstant;

public class PushModel {

    public VPModelConstant.PushType type;

    public String   articleId;

    public String   topicId;

    public String   title;

    public String forecastId;

    public long videoId;
}
