/*
 * Eager singleton whose only action, onScriptReady, reports launch stage 5 to analytics; it keeps
 * no state, so each repeated call reports again.
 */
package obriRel;

/**
 * The module that the script's init starts once the script side is ready (AdBridge.init): the script's
 * start is the game's start, the launch funnel's last stage.
 */
public class GameStart {
    private static final GameStart INSTANCE = new GameStart();

    public static GameStart getInstance() {
        return INSTANCE;
    }

    public void onScriptReady() {
        SyleRen.AnalyticsManager.getInstance().reportLaunchStage5();
    }
}
