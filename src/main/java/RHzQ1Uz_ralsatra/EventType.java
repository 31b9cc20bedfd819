package RHzQ1Uz_ralsatra;

/** Keys of the old SDK's bus {@link EventBus}. */
public enum EventType {
    /** app resumed (null) */
    mmry3oN_ralsatra,
    /** app paused (null) */
    vNlx9ir_ralsatra,
    /** network changed (Boolean: available) */
    oHF4puV_ralsatra,
    /** a tracking request's result (brareRel.EventData) */
    EVENT_A,
    /** the same result, for a second reader */
    EVENT_B,
    /** the tracking connection opened (null) */
    EVENT_C,
    /** a message pushed on the tracking connection (brareRel.EventData) */
    EVENT_D
}
