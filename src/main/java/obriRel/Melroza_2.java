package obriRel;

/**
 * The module that the script's init starts once the script side is ready (AdBridge.init). Nothing in
 * the sources tells what it runs then (no caller, comment or class beside it names its work), so its
 * start does nothing.
 */
public class Melroza_2 {
    private static final Melroza_2 INSTANCE = new Melroza_2();

    public static Melroza_2 pzRWLwD_ralsatra() {
        return INSTANCE;
    }

    public void iRVFQvH_ralsatra() {
    }
}
