/*
 * Holds process-wide static state: the Application passed to init, the latest conversion map and a
 * shared key set. Storing a non-empty conversion map bumps the LaunchCounter singleton once.
 */
package FqMhNKh_ralsatra;

import android.app.Application;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import core.LaunchCounter;

import strings.Decoder;

public class AdjustData {
    private static Application context = null;
    private static Map<String, String> conversionData = new HashMap<>();
    private static Set<String> keys = new HashSet<>();

    /**
     * Removes every occurrence of the decoded substring, wherever it appears in str, not only at
     * the start.
     */
    public static String stripPrefix(String str) {
        return str.replace(Decoder.decode(new byte[]{}, ""), "");
    }

    public static void init(Application application) {
        context = application;
    }

    public static Application getContext() {
        return context;
    }

    /**
     * A null map is ignored and the previous data kept; an empty map replaces the data but is not
     * counted.
     */
    public static void setConversionData(Map<String, String> map) {
        if (map != null) {
            conversionData = map;
            if (!conversionData.isEmpty()) {
                LaunchCounter.getInstance().increment();
            }
        }
    }

    public static Map<String, String> getConversionData() {
        return conversionData;
    }

    public static Set<String> getKeys() {
        return keys;
    }
}
