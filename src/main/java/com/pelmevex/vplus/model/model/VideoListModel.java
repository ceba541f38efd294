/*
 * One live in the list, filled by Gson from the server's JSON.
 */
package com.pelmevex.vplus.model.model;

public class VideoListModel {

    public String title;

    public String userNickname;

    public String address;

    public int sumNumber;

    public int praiseNumber;

    public String icon;

    public String userIcon;
}
