/*
 * The callback of MessageBus: each publish calls it with the tag and payload on the publishing
 * thread.
 */
package fendaRia;

public interface MessageBusListener {
    /**
     * 侦听消息标识，并执行相应动作
     *
     * @param message 消息内容
     * @param tag     消息标识
     */
    void onMessage(MessageTag tag, Object message);

}
