/*
 * A JUnit rule that swaps standard output for an in-memory buffer before each test and puts the
 * original stream back after. Tests read the buffer through toString, and call runLooper to let
 * the bridge's delayed posts run first.
 */
package LannoRa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.rules.ExternalResource;

/** What the engine stand-ins print (script callbacks, evaluated script) while a test runs. */
public class EngineOutput extends ExternalResource {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /**
     * The stream that was active before the test, kept so after can restore it.
     */
    private PrintStream out;

    @Override
    protected void before() {
        out = System.out;
        // Autoflush is on, so every print is in the buffer by the time toString reads it.
        System.setOut(new PrintStream(printed, true));
    }

    @Override
    protected void after() {
        System.setOut(out);
    }

    @Override
    public String toString() {
        return printed.toString();
    }

    /** Lets a second of the main looper's time run, as the bridge posts its work with a delay. */
    public static void runLooper() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
