/*
 * Static holder filled once by init. Until init runs, getContext returns null and isLoggingEnabled
 * returns false.
 */
package util_ralsatra;

import android.app.Application;
import android.content.pm.ApplicationInfo;

public class Config {

	private static Application application;
	private static boolean loggingEnabled;
	private static boolean debuggable;

	public static void init (Application context, boolean loggingEnabled) {
		Config.application = context;
		Config.loggingEnabled = loggingEnabled;
		Config.debuggable =  ( 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE ) );
		// The library logger follows the manifest's debuggable bit, not the loggingEnabled
		// argument.
		com.appsflyer.Logger.setEnabled(Config.debuggable );
	}

	public static Application getContext () {
		return Config.application;
	}

	public static boolean isLoggingEnabled () {
		return Config.loggingEnabled;
	}

}
