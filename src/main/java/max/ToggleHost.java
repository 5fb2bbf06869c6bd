/*
 * Lets a caller read a media input and whether it is enabled.
 */
package max;

public interface ToggleHost {
    MediaInput getMediaSource();

    boolean isEnabled();
}
