/*
 * Lazily created singleton. startSession and reset both replace the id with a random UUID and
 * record System.currentTimeMillis as the start time.
 */
package SyleRen;

import java.util.UUID;

/** The tracking session: begun when the tracking connection starts, begun afresh each time it opens. */
public class Session {
    private static Session instance;
    private String id;
    private long startTime;

    public static Session getInstance() {
        if (instance == null) {
            instance = new Session();
        }
        return instance;
    }

    public void startSession() {
        reset();
    }

    public void reset() {
        id = UUID.randomUUID().toString();
        startTime = System.currentTimeMillis();
    }
}
