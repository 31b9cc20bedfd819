/*
 * Reads the game server's host list from the server.hosts system property on every call, so a
 * later change to the property shows up on the next call.
 */
package config;

import android.text.TextUtils;

/**
 * The game server's addresses: the setting {@code server.hosts} (a system property), a
 * comma-separated list of WebSocket base addresses such as {@code ws://127.0.0.1:8766/}.
 */
public class ServerConfig {
    private static ServerConfig instance;

    public static ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }

    /** @return the hosts, none when the setting is missing */
    public String[] getSocketHosts() {
        String hosts = System.getProperty("server.hosts", "").trim();
        return TextUtils.isEmpty(hosts) ? new String[0] : hosts.split("\\s*,\\s*");
    }
}
