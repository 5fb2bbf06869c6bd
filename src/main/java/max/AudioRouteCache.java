package max;

/** The audio route last chosen for calls; logout forgets it. */
public class AudioRouteCache {

    public volatile Integer route;

    public void clear() {
        route = null;
    }
}
