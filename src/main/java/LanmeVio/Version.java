package LanmeVio;

public class Version {
    public static final String VERSION = K5FAsO9_ralsatra.K5FAsO9_ralsatra_2.renriTia(new byte[]{}, "");
}
