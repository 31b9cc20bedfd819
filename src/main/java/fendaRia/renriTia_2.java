package fendaRia;

/** The keys of the in-process bus {@link K5FAsO9_ralsatra_2}, with the payload each one carries. */
public enum renriTia_2 {
    /** A server reply: meldeNor.VelreVel_2. */
    HQUn87J_ralsatra,
    /** The realtime connection's state: tDL9GiT_ralsatra.K5FAsO9_ralsatra_2.K5FAsO9_ralsatra_3. */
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
