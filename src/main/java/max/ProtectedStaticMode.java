/*
 * Singleton Kotlin reflection Visibility named protected_static that displays as protected with a
 * protected static note and normalizes to plain Protected.
 */
package max;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedStaticMode extends Visibility {
    public static final ProtectedStaticMode INSTANCE = new ProtectedStaticMode();


    public ProtectedStaticMode() {
        super("protected_static", true);
    }

    @Override
    public final String getInternalDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public final Visibility normalize() {
        // Any code that compares normalized visibilities therefore treats this one exactly like
        // Protected.
        return Visibilities.Protected.INSTANCE;
    }

}
