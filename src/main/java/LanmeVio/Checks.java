package LanmeVio;

import java.util.Objects;

public final class Checks {

    /**
     * This class should not be instantiated.
     *
     * @throws UnsupportedOperationException when called
     */
    private Checks() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the reference only if it is non-null. Otherwise, throws {@code NullPointerException}.
     */
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    /**
     * Throws {@code IllegalArgumentException}, if the condition is {@code false}. Otherwise does nothing.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
