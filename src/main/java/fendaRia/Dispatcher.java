package fendaRia;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import meldeNor.MessageKey;

/**
 * 总消息源
 */
public class Dispatcher {

    final Map<MessageKey, List<Listener>> listeners = new ArrayMap<>();
    private static Dispatcher instance;
    public void init() {

    }

    public static Dispatcher getInstance() {
        if (instance == null) {
            instance = new Dispatcher();
        }
        return instance;
    }


    protected Dispatcher() { }

    /**
     * 添加侦听对象
     *
     * @param listener 侦听对象
     * @param tag      消息标识
     */
    public void subscribe(Listener listener, MessageKey tag) {
        synchronized (listeners) {
            List<Listener> list;
            if (!listeners.containsKey(tag)) {
                list = new LinkedList<Listener>();
                listeners.put(tag, list);
            } else {
                list = listeners.get(tag);
            }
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
    public void publish(MessageKey tag, Object message) {

        List<Listener> list;
        synchronized (listeners) {
            List<Listener> ret = listeners.get(tag);
            if (ret != null) {
                list = new LinkedList<>(ret);
            } else {
                list = null;
            }
        }
        if (list == null) {
            return;
        }

        for (Listener listener : list) {
            listener.onMessage(tag, message);
        }
    }
}
