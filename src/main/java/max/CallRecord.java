package max;

/** A call of the user's on another device; callToJump is what the pull screen is started with. */
public abstract class CallRecord {
    public final CallToJump callToJump;

    protected CallRecord(String id) {
        this.callToJump = new CallToJump(id);
    }
}
