package match;

/**
 * Stand-in for the game's match state (the game's code is not part of this SDK): no match is played
 * here.
 */
public class MatchManager {
    private static MatchManager instance;

    public static MatchManager getInstance() {
        if (instance == null) {
            instance = new MatchManager();
        }
        return instance;
    }

    public boolean isPlaying() {
        return false;
    }
}
