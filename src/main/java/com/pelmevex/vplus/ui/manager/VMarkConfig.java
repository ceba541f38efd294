/*
 * Abstract hooks the host app supplies to this module: forum key, login check, user binding, user
 * info and follow requests, and sharing. The adapter's share button reaches share through
 * VMarkManager's config.
 */
package com.pelmevex.vplus.ui.manager;

import android.content.Context;

import com.pelmevex.vplus.ui.delegate.VMarkResultDelegate;
import com.pelmevex.vplus.ui.delegate.VMarkUserInfoDelegate;

public abstract class VMarkConfig {
	
	/** 获取圈子Key */
	public abstract String getForumKey();
	
	/** 检查是否已登录 */
	public abstract boolean checkDzLogin();
	
	/** 绑定用户 */
	public abstract void bindUser(VMarkResultDelegate delegate);
	
	/** 获取用户信息  */
	public abstract void requestUserInfo(long userId, VMarkUserInfoDelegate delegate);
	
	/** 加关注或取消关注  */
	public abstract void requestFollow(long userId, boolean follow, VMarkUserInfoDelegate delegate);
	
	/** 分享 */
	public abstract void share(Context context, String title, String text, String imageUrl, String actionUrl);
}
