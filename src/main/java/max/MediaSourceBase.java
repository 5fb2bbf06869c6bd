package max;

public abstract class MediaSourceBase {
    /**
     * -1 means the duration is unknown; subclasses that know it override this.
     */
    public long getDurationUs() {
        return -1;
    }

    public abstract c33 getTracks();

    public abstract void prepare(rn sourceCallback);
}
