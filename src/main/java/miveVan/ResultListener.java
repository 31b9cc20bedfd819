/*
 * Callbacks reporting a task's start, percent progress, result or failure message.
 */
package miveVan;

public interface ResultListener {
    void onStarted();

    void onProgress(int percentage);

    void onResult(String channelType, String originData);

    void onFailed(String msg);

}
