/*
 * Answer of the bind request: token, secret and the bound user.
 */
package com.pelmevex.vplus.model.model;

public class UserModel {

    public String token;

    public String secret;

    public UserInfoModel user;
}
