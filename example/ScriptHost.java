/*
 * Plays the script engine's part inside a Robolectric test: the game activity is set up first,
 * then each line of the call file is split into tokens and matched to a public method of the
 * bridge class by name and argument count. The arguments are converted to that method's parameter
 * types and the method is invoked statically. The main looper then idles for one second before the
 * next line, so work posted by one call runs before the next call starts. Each call's line is
 * echoed, followed by its result, a void marker or the cause it threw.
 */
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ralsatra.GameActivity;

/**
 * Script host example: does the game engine's part under Robolectric. Robolectric starts App from the
 * manifest; this starts the game activity, then calls LannoRa.AdBridge by reflection, as the engine
 * would, once for each line of the call file (-Dcalls=FILE, default example/calls.txt): a method name,
 * then its arguments (a "quoted" string or a {json} object counts as one argument).
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptHost {
    /**
     * Three alternatives are tried at each position, left to right: a double-quoted string whose
     * escapes are kept as written (group 1, without the quotes), a greedy brace span from the
     * first { to the last } on the line (group 2), or any run of non-space characters (group 3);
     * for show "a b" {"k":1} the tokens are show, a b and {"k":1}.
     */
    private static final Pattern TOKEN = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|(\\{.*\\})|(\\S+)");

    @Test
    public void run() throws Exception {
        // Setup runs the activity up to resumed before any bridge call, so the calls find it
        // already created.
        Robolectric.buildActivity(GameActivity.class).setup();
        Class<?> bridge = Class.forName("LannoRa.AdBridge");
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            List<String> tokens = new ArrayList<>();
            Matcher m = TOKEN.matcher(line.trim());
            while (m.find()) {
                tokens.add(m.group(1) != null ? m.group(1) : m.group(2) != null ? m.group(2) : m.group(3));
            }
            // A line with no tokens, or whose first token starts with #, is skipped without an
            // echo and without idling the looper.
            if (tokens.isEmpty() || tokens.get(0).startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            try {
                System.out.println("< " + call(bridge, tokens.get(0), tokens.subList(1, tokens.size())));
            } catch (InvocationTargetException e) {
                System.out.println("< threw " + e.getCause());
            }
            // Advances the main looper's clock by one second and runs the tasks that fall due, so
            // callbacks from this call print before the next line.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /**
     * Takes the first method in getMethods order whose name and parameter count match and whose
     * arguments all convert; if a conversion fails, the next overload with the same count is
     * tried. The null receiver means only static methods can be called.
     */
    private static Object call(Class<?> bridge, String name, List<String> args) throws Exception {
        for (Method method : bridge.getMethods()) {
            if (!method.getName().equals(name) || method.getParameterCount() != args.size()) {
                continue;
            }
            Object[] values = new Object[args.size()];
            try {
                for (int i = 0; i < values.length; i++) {
                    values[i] = convert(method.getParameterTypes()[i], args.get(i));
                }
            } catch (IllegalArgumentException | org.json.JSONException e) {
                continue;
            }
            Object result = method.invoke(null, values);
            // invoke returns null for void methods, so the marker tells them apart from a method
            // that returned null.
            return method.getReturnType() == void.class ? "(void)" : result;
        }
        return "no method " + name + " with " + args.size() + " arguments";
    }

    /**
     * Number parse failures are IllegalArgumentExceptions, which make call try the next overload.
     * Booleans are strict because parseBoolean would read any other text as false. A Map gets only
     * the top-level keys, with nested values left as org.json objects. Any other type receives the
     * raw token.
     */
    private static Object convert(Class<?> type, String arg) throws org.json.JSONException {
        if (type == int.class) return Integer.parseInt(arg);
        if (type == long.class) return Long.parseLong(arg);
        if (type == float.class) return Float.parseFloat(arg);
        if (type == double.class) return Double.parseDouble(arg);
        if (type == boolean.class) {
            if (!arg.equals("true") && !arg.equals("false")) throw new IllegalArgumentException(arg);
            return Boolean.parseBoolean(arg);
        }
        if (type == JSONObject.class) return new JSONObject(arg);
        if (type == Map.class) {
            JSONObject json = new JSONObject(arg);
            Map<String, Object> map = new java.util.HashMap<>();
            for (java.util.Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
            return map;
        }
        return arg;
    }
}
