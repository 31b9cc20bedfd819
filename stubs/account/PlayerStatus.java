package account;

/**
 * Stand-in for the game's own player state (the game's code is not part of this SDK): keeps the
 * online flag that the reconnect manager clears when the link drops during a match.
 */
public class PlayerStatus {
    private static boolean online;

    public static void setOnline(boolean value) {
        online = value;
        System.out.println("player online " + value);
    }
}
