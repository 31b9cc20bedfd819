package ralsatra;

import android.app.Application;

import com.appsflyer.URyhRWi_ralsatra_2;

import AlnoVel.ContextHolder;
import fendaRia.Dispatcher;
import rallaZo.lordeZo_2;

/** The Application class: Android starts the SDK here. */
public class App extends Application {
    public static App instance;
    public static String source;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        URyhRWi_ralsatra_2.init(this);
        AlnoVel.K5FAsO9_ralsatra_2.init(this);
        rallaZo.lannoVan_2.init(this);
        ContextHolder.init(this);
        telleVio.K5FAsO9_ralsatra_2.Zlx8eoT_ralsatra().init();
        String collector = System.getProperty("collector.url");
        if (collector != null) {
            lordeZo_2.init(this, collector);
        } else {
            lordeZo_2.init(this);
        }
        Dispatcher.getInstance().init();
    }
}
