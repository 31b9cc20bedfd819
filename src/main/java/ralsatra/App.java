package ralsatra;

import android.app.Application;

import fendaRia.Dispatcher;

/** The Application class: Android starts the SDK here. */
public class App extends Application {
    public static App instance;
    public static String source;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Dispatcher.getInstance().init();
    }
}
