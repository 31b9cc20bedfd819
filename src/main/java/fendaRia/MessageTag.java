package fendaRia;

/** The keys of the in-process bus {@link MessageBus}, with the payload each one carries. */
public enum MessageTag {
    /** A server reply: meldeNor.ServerReply. */
    HQUn87J_ralsatra,
    /** The realtime connection's state: tDL9GiT_ralsatra.ConnectionStatus.State. */
    lYiIYei_ralsatra,
    /** The user's data changed: purchases are synced again. */
    Fi0z4uD_ralsatra,
    /** The game activity resumed. */
    rnZSQ5D_ralsatra,
    /** The game activity paused. */
    cIhPTcO_ralsatra,
    /** The network changed: Boolean, whether it is connected. */
    RFpZEkh_ralsatra
}
