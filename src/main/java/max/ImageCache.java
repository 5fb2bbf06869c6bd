package max;

/** A cache of decoded contact photos; cleared when a contact's photo is written. */
public interface ImageCache {
    void clear();
}
