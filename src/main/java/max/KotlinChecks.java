package max;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's Intrinsics checks, as the Java code in this package calls them.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    /** Throws kotlin.UninitializedPropertyAccessException naming the lateinit property. */
    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Same as throwUninitializedProperty. */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Kotlin's == on two references: both null, or first.equals(second). */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
