/*
 * Holds one process-wide flag that other code reads and writes directly.
 */
package rallaZo;

/** Debug switch of the analytics layer, set through AdLogger.setDebugFlag. */
public class DebugSwitch {
    public static boolean enabled;
}
