package solraZo;

/** The new SDK's login session: the same session as the old SDK's, held apart and filled by the new SDK's login reply. */
public class VelreVel_2 extends dormeTo.VelreVel_2 {
    private static final VelreVel_2 INSTANCE = new VelreVel_2();

    public static VelreVel_2 f81RZ3e_ralsatra() {
        return INSTANCE;
    }
}
