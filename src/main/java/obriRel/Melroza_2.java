package obriRel;

/**
 * The module that the script's init starts once the script side is ready (AdBridge.init): the script's
 * start is the game's start, the launch funnel's last stage.
 */
public class Melroza_2 {
    private static final Melroza_2 INSTANCE = new Melroza_2();

    public static Melroza_2 pzRWLwD_ralsatra() {
        return INSTANCE;
    }

    public void iRVFQvH_ralsatra() {
        SyleRen.VelreVel_2.KSl9fDs_ralsatra().reportLaunchStage5();
    }
}
