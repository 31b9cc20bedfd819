package RHzQ1Uz_ralsatra;

public interface MessageHandler {
    void onEvent(renriTia_2 key, Object data);
}
