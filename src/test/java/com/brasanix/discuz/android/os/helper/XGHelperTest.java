/*
 * Checks push registration. With a stored forum user and stored info, registerXG registers the
 * account DZ plus the user id. Without that info, or with no user, it registers only the device.
 * unregisterXGAccount registers the account *, and startXGService starts no service here.
 */
package com.brasanix.discuz.android.os.helper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.pelmevex.app116544.LiveTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XGHelperTest {

	private Application app = RuntimeEnvironment.getApplication();

	@Test
	public void registersTheForumAccountOnlyWithStoredInfo() {
		LiveTestSupport.login(7, true);
		XGHelper.registerXG(app);
		assertEquals("register account DZ7", LiveTestSupport.lastPushLog());
		LiveTestSupport.login(7, false);
		XGHelper.registerXG(app);
		assertEquals("register device", LiveTestSupport.lastPushLog());
		XGHelper.unregisterXGAccount(app);
		assertEquals("register account *", LiveTestSupport.lastPushLog());
		LiveTestSupport.login(0, false);
		XGHelper.registerXG(app);
		assertEquals("register device", LiveTestSupport.lastPushLog());
		XGHelper.startXGService(app);
		assertNull(shadowOf(app).getNextStartedService());
	}
}
