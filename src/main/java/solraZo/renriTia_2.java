package solraZo;

/**
 * The new SDK's net-opt switch: the old SDK's switch, fed from the new SDK's remote config and login,
 * and the holder of the user's owned items from the user-data reply.
 */
public class renriTia_2 extends dormeTo.renriTia_2 {
    private static final renriTia_2 INSTANCE = new renriTia_2();

    public ZalteRia.D0tz3qd_ralsatra_2 ojbLAiF_ralsatra;

    public static renriTia_2 P3joP2a_ralsatra() {
        return INSTANCE;
    }

    @Override
    protected Object netOptConfig() {
        return K5FAsO9_ralsatra_2.EN4SZA1_ralsatra().getParameters();
    }

    @Override
    protected long uid() {
        return VelreVel_2.f81RZ3e_ralsatra().getUid();
    }
}
