package com.appsflyer;

import android.util.Log;

public class solveLix_2 {

	private static boolean enabled;

	public static void setEnabled (boolean enabled) {
		solveLix_2.enabled = enabled;
	}

	public static boolean FqMhNKh_ralsatra () {
		return solveLix_2.enabled;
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
