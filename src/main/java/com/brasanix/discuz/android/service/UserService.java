/*
 * Declares a single check of whether a forum user is currently logged in.
 */
package com.brasanix.discuz.android.service;

public interface UserService {
	
	boolean isLogin();
}
