package common;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class AppInfo {

	private static Application application;
	private static boolean loggingEnabled;
	private static boolean debuggable;

	public static void init (Application context, boolean loggingEnabled) {
		AppInfo.application = context;
		AppInfo.loggingEnabled = loggingEnabled;
		AppInfo.debuggable =  ( 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE ) );
		Logger.setEnabled(AppInfo.debuggable );
	}

	public static Application getContext () {
		return AppInfo.application;
	}

	public static boolean isLoggingEnabled () {
		return AppInfo.loggingEnabled;
	}

}
