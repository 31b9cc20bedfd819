package lannoVan;

/** The time of the last interstitial, which the script bridge's interval gate reads. */
public class VelreVel_2 {
    private static final VelreVel_2 INSTANCE = new VelreVel_2();

    public static VelreVel_2 MZEyR6O_ralsatra() {
        return INSTANCE;
    }

    // the time the ad facade keeps, set when an interstitial shows and when it closes
    public long GarmeTra() {
        return VelreVel.VelreVel_2.miveVan().getLastAdShowTime();
    }
}
