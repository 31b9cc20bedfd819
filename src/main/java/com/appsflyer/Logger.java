package com.appsflyer;

import android.util.Log;

public class Logger {

	private static boolean enabled;

	public static void setEnabled (boolean enabled) {
		Logger.enabled = enabled;
	}

	public static boolean isEnabled () {
		return Logger.enabled;
	}
	
	public static void v(String tag, String log) {
		if (enabled) Log.d(tag, log);
	}

	public static void d(String tag, String log) {
		if (enabled) Log.d(tag, log);
	}

	public static void e(String tag, String log) {
		if (enabled) Log.e(tag, log);
	}

}
