package belvoRa;

/**
 * 业务消息键定义类
 */
public class MessageKeys {

    // ==================== 连接处理消息 ====================

    public static final String CONN_HANDLER_TEST = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String CONN_HANDLER_LOGIN = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    // ==================== 用户处理消息 ====================

    public static final String USER_HANDLER_GOODS_LIST = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String USER_HANDLER_EXCHANGE_ORDER = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String USER_HANDLER_EXCHANGE_LIST = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String USER_HANDLER_IAP_ORDER = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String USER_HANDLER_IAP_CALLBACK = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String USER_HANDLER_IAP_NOTIFY_ACK = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String USER_HANDLER_SUBSCRIBE_ORDER = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String USER_HANDLER_SUBSCRIBE_CALLBACK = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    // ==================== 通知消息前缀 ====================

    public static final String NOTIFY_PREFIX = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String RESPONSE_PREFIX = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    // ==================== 通知消息子键 ====================

    public static final String NOTIFY_UPDATE_USER_INFO = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String NOTIFY_UPDATE_USER_EXCHANGE = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String NOTIFY_UPDATE_USER_IAP = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");

    public static final String NOTIFY_UPDATE_USER_SUBSCRIBE = K5FAsO9_ralsatra.HiddenStrings.decode(new byte[]{}, "");
}
