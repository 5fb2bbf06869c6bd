package max;

/**
 * Exposes a track's flags, type, index and name through getters only.
 */
public interface MediaTrackInfo extends Annotated {

    boolean isDefaultTrack();
    boolean isEnabled();

    int getTrackType();
    int getIndex();

    String getName();
    TypeInfo getType();
}
