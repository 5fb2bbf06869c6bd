package max;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The Kotlin class of a Java class, as Koin look-ups take it (Reflection.getOrCreateKotlinClass). */
public final class ClassReferences {

    private ClassReferences() {
    }

    public static KClass of(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
