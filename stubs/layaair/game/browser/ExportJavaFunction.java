package layaair.game.browser;

/**
 * Stand-in for the LayaAir engine's Java-to-script bridge (the engine is not rebuilt here):
 * an answer for the script is printed to standard output instead of reaching a script runtime.
 */
public class ExportJavaFunction {
    public static void CallBackToJS(Object jsCallBack, String method, Object value) {
        System.out.println("CallBackToJS " + jsCallBack + " " + method + " = " + value);
    }
}
