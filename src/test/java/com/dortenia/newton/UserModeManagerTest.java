/*
 * Robolectric tests checking that UserModeManager derives mode 0, 1 or 2 from system properties
 * overridden through ShadowSystemProperties, and logs switch attempts.
 */
package com.dortenia.newton;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowSystemProperties.override;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserModeManagerTest {
	@Test
	public void readsUserMode() {
		assertEquals(0, UserModeManager.getCurrentUserMode());
		override("persist.service.adb.enable", "1");
		assertEquals(1, UserModeManager.getCurrentUserMode());
		// Adb stays enabled from the prior override, so mode 2 comes with both properties set.
		override("sys.super-user-mode", "enable");
		assertEquals(2, UserModeManager.getCurrentUserMode());
	}

	@Test
	public void switchLogsModes() {
		override("persist.service.adb.enable", "1");
		// From mode 1, switching to 2 returns false but still logs the attempt.
		assertEquals(false, UserModeManager.switchToUserMode(2));
		assertEquals("setting user mode from 1 to 2", ShadowLog.getLogsForTag("UserModeManager").get(0).msg);
	}
}
