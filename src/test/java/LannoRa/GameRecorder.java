/*
 * Stands in for the engine as TrackingProxy's delegate. It builds a dynamic proxy of EventLogger
 * whose handler stores each call as a pair of method name and first argument. Tests then read,
 * through under, what arrived for one method, in order. install must run before the code under
 * test delivers results, because earlier calls go to the previous delegate.
 */
package LannoRa;

import com.appsflyer.GsonHolder;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Takes the engine's place behind TrackingProxy: records each result handed to the game, by method, as JSON. */
public final class GameRecorder {
    /**
     * Each entry holds the method name and the recorded value. Copy-on-write iteration in under
     * reads a snapshot, so calls made from other threads while it reads cannot disturb the loop.
     */
    private final List<String[]> calls = new CopyOnWriteArrayList<>();

    public static GameRecorder install() {
        GameRecorder recorder = new GameRecorder();
        TrackingProxy.getInstance().setDelegate((EventLogger) Proxy.newProxyInstance(
                EventLogger.class.getClassLoader(), new Class<?>[]{EventLogger.class}, (proxy, method, args) -> {
                    // Only the first argument is recorded, and a call with no arguments records
                    // null.
                    Object value = args == null ? null : args[0];
                    recorder.calls.add(new String[]{method.getName(),
                            value instanceof String ? (String) value : GsonHolder.getGson().toJson(value)});
                    // Methods returning boolean get true, so the caller sees every delivery as
                    // accepted.
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                }));
        return recorder;
    }

    /** What the game got through this method, in order. */
    public List<String> under(String method) {
        List<String> values = new ArrayList<>();
        for (String[] call : calls) {
            if (call[0].equals(method)) {
                values.add(call[1]);
            }
        }
        return values;
    }

    public int size() {
        return calls.size();
    }
}
