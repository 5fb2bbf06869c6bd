// Stand-in for the meeting SDK's BaseRepository, which the host provides: a repository that is ready once initialized and until released.
package us.zoom.proguard;

public class BaseRepository {
    private volatile boolean ready;

    public void initialize() {
        ready = true;
    }

    public void release() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }
}
