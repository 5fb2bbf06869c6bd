package max;

/**
 * Cleans up the service data of the user who logged out: the CommPortal session and the user's own
 * settings store.
 */
public final class ServiceCleaner {

    public void clean() {
        new SessionCleaner().reset();
        AppPrefs.lazyUserPrefs.getValue().edit().clear().apply();
    }
}
