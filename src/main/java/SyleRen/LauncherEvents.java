/*
 * Holds launcher event-code strings, each produced once during class initialisation by
 * HiddenStrings.decode. Because they are static final fields, every reader sees the same values.
 * Any exception thrown while decoding would surface as an initialisation error the first time the
 * class is touched.
 */
package SyleRen;

/**
 * 事件码
 */
public class LauncherEvents {
    public static final String APP_START = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String FRAME_START = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String FRAME_SOCKET_START = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String FRAME_SOCKET_CONNECTED = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String FRAME_LOGIN_START = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String FRAME_LOGIN_SUCCEED = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String APP_GAME_START = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String UNLABELED = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
    public static final String STEP = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
}
