/*
 * Describes a track: flags, type, index, name, Kotlin KType and annotations.
 */
package max;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;

public interface MediaTrackInfo extends KAnnotatedElement {

    boolean isDefaultTrack();
    boolean isEnabled();

    int getTrackType();
    int getIndex();

    String getName();
    KType getType();
}
