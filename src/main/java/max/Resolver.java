/*
 * Looks up deserialized Kotlin class data for a given class id.
 */
package max;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ClassData;

public interface Resolver {
    ClassData resolve(ClassId classId);
}
