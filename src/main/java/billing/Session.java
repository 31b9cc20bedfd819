package billing;

import android.app.Activity;

public class Session {
    public static miveVan.VelreVel_2 listener;
    public static Activity activity;
    public static String payload = "";
}
