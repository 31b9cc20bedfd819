package core;

/** Switches of the event items. */
public class Config {
    /** Event items carry the VPN state of the device. */
    public static boolean vpnCheckEnabled;
}
