package priteVio;

public interface ReferrerCallback {
    /**
     * 当接收到 INSTALL_REFERRER 信息时回调
     * @param referrer 原始referrer String
     */
    void onReferrerReceived(String referrer);
}
