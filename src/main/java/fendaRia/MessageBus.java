/*
 * In-process publish/subscribe keyed by MessageTag. subscribe adds a listener once per tag.
 * publish copies the tag's listeners under the lock, then calls each outside it, in subscription
 * order, on the publishing thread. The singleton is created on the first getInstance, and init()
 * does nothing, so subscribing needs no setup call.
 */
package fendaRia;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 总消息源
 */
public class MessageBus {

    /**
     * Guarded by itself; subscribe and publish both lock it.
     */
    final Map<MessageTag, List<MessageBusListener>> listeners = new ArrayMap<>();
    private static MessageBus instance;
    public void init() {

    }

    public static MessageBus getInstance() {
        if (instance == null) {
            instance = new MessageBus();
        }
        return instance;
    }


    /**
     * Protected, so only getInstance or a subclass can create a bus.
     */
    protected MessageBus() { }

    /**
     * 添加侦听对象
     *
     * @param listener 侦听对象
     * @param tag      消息标识
     */
    public void subscribe(MessageBusListener listener, MessageTag tag) {
        synchronized (listeners) {
            List<MessageBusListener> list;
            if (!listeners.containsKey(tag)) {
                list = new LinkedList<MessageBusListener>();
                listeners.put(tag, list);
            } else {
                list = listeners.get(tag);
            }
            // A listener already on the tag is not added again, so one publish reaches it once.
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    /**
     * 发布消息到对应标签上的所有侦听对象上
     *
     * @param tag     消息标识
     * @param message 消息内容
     */
    public void publish(MessageTag tag, Object message) {

        List<MessageBusListener> list;
        synchronized (listeners) {
            List<MessageBusListener> ret = listeners.get(tag);
            if (ret != null) {
                // The copy lets a listener subscribe during a publish without changing this round;
                // it first hears the next publish.
                list = new LinkedList<>(ret);
            } else {
                list = null;
            }
        }
        // With no subscriber for the tag, the message is dropped.
        if (list == null) {
            return;
        }

        for (MessageBusListener listener : list) {
            listener.onMessage(tag, message);
        }
    }
}
