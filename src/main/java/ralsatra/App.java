package ralsatra;

import android.app.Application;

import com.appsflyer.OGCXIDz_ralsatra_2;
import com.appsflyer.URyhRWi_ralsatra_2;

import java.util.HashMap;

import AlnoVel.ContextHolder;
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
        String collector = System.getProperty("collector.url");
        if (collector != null) {
            lordeZo_2.init(this, collector);
        } else {
            lordeZo_2.init(this);
        }
        fendaRia.K5FAsO9_ralsatra_2.valraLix().init();
        com.appsflyer.K5FAsO9_ralsatra_2.init(this, System.getProperty("adjust.token"));
        // MAX boot: its unit ids come from the SDK keys map of telleVio.SdkConfig, not in the build yet
        OGCXIDz_ralsatra_2.K5FAsO9_ralsatra(this, new HashMap<String, String>());
    }
}
