/*
 * Holds a forum user's id, which Gson fills from the stored JSON's userId field.
 */
package com.brasanix.discuz.android.model;

public class UserInfoModel {
	
	private long userId;
	
	public long getUserId() {
		return userId;
	}
}
