package RHzQ1Uz_ralsatra;

/** The old SDK's bus (keys: {@link renriTia_2}): the facade posts resume, pause and network here, the tracking connection its results. */
public class K5FAsO9_ralsatra_2 extends event.Bus<renriTia_2, MessageHandler> {
    private static K5FAsO9_ralsatra_2 instance;

    public static K5FAsO9_ralsatra_2 qJyyDX0_ralsatra() {
        if (instance == null) {
            instance = new K5FAsO9_ralsatra_2();
        }
        return instance;
    }

    /** Posts data under the key. */
    public void K5FAsO9_ralsatra(renriTia_2 key, Object data) {
        post(key, data);
    }

    @Override
    protected void deliver(MessageHandler handler, renriTia_2 key, Object data) {
        handler.onEvent(key, data);
    }
}
