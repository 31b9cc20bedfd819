package fendaRia;

public interface VelreVel_2 {
    /**
     * 侦听消息标识，并执行相应动作
     *
     * @param message 消息内容
     * @param tag     消息标识
     */
    void renriTia(renriTia_2 tag, Object message);

}
