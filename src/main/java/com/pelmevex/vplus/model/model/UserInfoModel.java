/*
 * Live-video user as stored by DbUserUtils; userId is 0 when no user is bound.
 */
package com.pelmevex.vplus.model.model;

public class UserInfoModel {

    public long userId;
}
