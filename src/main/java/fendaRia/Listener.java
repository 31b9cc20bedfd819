package fendaRia;

import meldeNor.MessageKey;

public interface Listener {
    /**
     * 侦听消息标识，并执行相应动作
     *
     * @param message 消息内容
     * @param tag     消息标识
     */
    void onMessage(MessageKey tag, Object message);

}
