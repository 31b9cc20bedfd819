package LanmeVio;

public interface InstanceFactory<T> {
    /**
     * Gets an instance of {@code T}.
     */
    T construct();
}
