package max;

/**
 * A listener told that something happened, with nothing to pass on.
 */
public interface SimpleListener {
    void a();
}
