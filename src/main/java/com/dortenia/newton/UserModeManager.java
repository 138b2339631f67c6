package com.dortenia.newton;

import android.os.SystemProperties;
import android.util.Log;

public abstract class UserModeManager {
	public static final int NORMAL_USER_MODE = 0;
	public static final int CONTENT_PROVIDER_MODE = 1;
	public static final int SUPER_USER_MODE = 2;
	
	private static final String ADBD_PROPERTY = "persist.service.adb.enable";
	private static final String SUPER_USER_MODE_PROPERTY = "sys.super-user-mode"; 
	
	// Runs the command and waits for it to finish; failures are ignored.
	private static void exec(String command) {
		try {

			Process process = Runtime.getRuntime().exec(command + "\n");
			process.waitFor();
		} catch (Exception e) {
		}
	}
	
	public static boolean switchToUserMode(int userMode) {		
		Log.i("UserModeManager", "setting user mode from " + getCurrentUserMode() + " to " + userMode);
		exec("su --set-user-mode "+ userMode + " --passwd PASSWORD_PLACEHOLDER");
		
		Log.i("UserModeManager", "current user mode is " + getCurrentUserMode());
		// exec swallows failures, so success is judged only by re-reading the properties
		// afterwards.
		return getCurrentUserMode() == userMode;
	}

	public static int getCurrentUserMode() {
		final String superUserMode = SystemProperties.get(SUPER_USER_MODE_PROPERTY);
		// The super-user property takes precedence over the adb one, and only the exact value
		// "enable" counts.
		if (superUserMode.equals("enable"))
			return SUPER_USER_MODE;
		
		// An unset or unparsable value reads as 0, and any value other than 1 means normal mode.
		final int adbdUserMode = SystemProperties.getInt(ADBD_PROPERTY, 0);
		if (adbdUserMode == 1)
			return CONTENT_PROVIDER_MODE;
		else 
			return NORMAL_USER_MODE;
	}
}
