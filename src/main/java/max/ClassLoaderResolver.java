/*
 * Finds compiled Kotlin classes for Kotlin reflection by loading them by name from one class
 * loader, and serves built-ins metadata from resources. Both class lookups turn their input into a
 * binary class name and meet in lookupClass. lookupClass returns null when the class cannot be
 * loaded or when no Kotlin class can be made from it.
 */
package max;

import java.io.InputStream;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader;

public final class ClassLoaderResolver implements KotlinClassFinder {
    public final ClassLoader classLoader;
    /**
     * Loads built-ins resource files; only findBuiltInsData uses it.
     */
    public final BuiltInsResourceLoader cache;

    public ClassLoaderResolver(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.cache = new BuiltInsResourceLoader();
    }

    @Override
    public final KotlinClassFinder.Result findKotlinClassOrContent(ClassId classId, MetadataVersion metadataVersion) {
        // Nested names use '$' in binary form. For example, relative name Map.Entry in package
        // kotlin.collections becomes kotlin.collections.Map$Entry, while a class in the root
        // package keeps just Map$Entry.
        String className = classId.getRelativeClassName().asString().replace('.', '$');
        if (!classId.getPackageFqName().isRoot()) {
            className = classId.getPackageFqName() + "." + className;
        }
        return lookupClass(className);
    }

    @Override
    public final InputStream findBuiltInsData(FqName resource) {
        // Names outside the built-ins package have no built-ins file, so null is returned at once.
        if (!resource.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME)) {
            return null;
        }
        try {
            return cache.loadResource(BuiltInSerializerProtocol.INSTANCE.getBuiltInsFilePath(resource));
        } catch (java.io.IOException e) {
            // The Java 9 build of the loader declares IOException; pass it on unchecked.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public final KotlinClassFinder.Result findKotlinClassOrContent(JavaClass javaClass, MetadataVersion metadataVersion) {
        String className;
        FqName fqName = javaClass.getFqName();
        // A class without a fully qualified name cannot be looked up by name, so it yields null.
        if (fqName == null || (className = fqName.asString()) == null) {
            return null;
        }
        return lookupClass(className);
    }

    public final KotlinClassFinder.Result lookupClass(String className) {
        // A null here means the loader found nothing, and the lookup returns null instead of
        // failing.
        Class clazz = ReflectJavaClassFinderKt.tryLoadClass(classLoader, className);
        if (clazz != null) {
            ReflectKotlinClass kotlinClass = ReflectKotlinClass.Factory.create(clazz);
            if (kotlinClass != null) {
                return new KotlinClassFinder.Result.KotlinClass(kotlinClass, null);
            }
        }
        return null;
    }
}
