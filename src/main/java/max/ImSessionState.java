package max;

/** Whether an IM session is signed in and serving (set after a successful login, cleared on logout). */
public final class ImSessionState {
    private volatile boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
