package max;

/** The device a call was jumped to; logout marks it no longer active. */
public class CallJumpTarget {

    public volatile boolean active = true;

    public void setActive(boolean active) {
        this.active = active;
    }
}
