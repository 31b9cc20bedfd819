package fendaRia;

import androidx.collection.ArrayMap;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 总消息源
 */
public class K5FAsO9_ralsatra_2 {

    final Map<renriTia_2, List<VelreVel_2>> listeners = new ArrayMap<>();
    private static K5FAsO9_ralsatra_2 instance;
    public void init() {

    }

    public static K5FAsO9_ralsatra_2 valraLix() {
        if (instance == null) {
            instance = new K5FAsO9_ralsatra_2();
        }
        return instance;
    }


    protected K5FAsO9_ralsatra_2() { }

    /**
     * 添加侦听对象
     *
     * @param listener 侦听对象
     * @param tag      消息标识
     */
    public void K5FAsO9_ralsatra(VelreVel_2 listener, renriTia_2 tag) {
        synchronized (listeners) {
            List<VelreVel_2> list;
            if (!listeners.containsKey(tag)) {
                list = new LinkedList<VelreVel_2>();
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
    public void K5FAsO9_ralsatra(renriTia_2 tag, Object message) {

        List<VelreVel_2> list;
        synchronized (listeners) {
            List<VelreVel_2> ret = listeners.get(tag);
            if (ret != null) {
                list = new LinkedList<>(ret);
            } else {
                list = null;
            }
        }
        if (list == null) {
            return;
        }

        for (VelreVel_2 listener : list) {
            listener.renriTia(tag, message);
        }
    }
}
