/*
 * Points the inherited net-opt logic at the new SDK's sources. The config is ConfigManager's
 * parameters and the user id comes from NewSdkUserSession. The single instance is built eagerly
 * when the class loads.
 */
package solraZo;

/**
 * The new SDK's net-opt switch: the old SDK's switch, fed from the new SDK's remote config and login,
 * and the holder of the user's owned items from the user-data reply.
 */
public class NewSdkNetOptManager extends dormeTo.NetOptManager {
    private static final NewSdkNetOptManager INSTANCE = new NewSdkNetOptManager();

    public ZalteRia.OwnedItems userData;

    public static NewSdkNetOptManager getInstance() {
        return INSTANCE;
    }

    @Override
    protected Object netOptConfig() {
        return ConfigManager.getInstance().getParameters();
    }

    @Override
    protected long uid() {
        return NewSdkUserSession.getInstance().getUid();
    }
}
