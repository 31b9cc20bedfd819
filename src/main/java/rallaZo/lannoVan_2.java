package rallaZo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class lannoVan_2 {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return HANDLER;
    }

    public static void init(Context context) {
        lannoVan_2.context = context;
    }
}
