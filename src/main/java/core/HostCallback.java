/*
 * The single method the host implements; each SDK event arrives as a type string and a data
 * string.
 */
package core;

/** What the host (the game activity) hands the SDK at its start, to be told of SDK events. */
public interface HostCallback {
    public void onCallback(String type, String data);
}
