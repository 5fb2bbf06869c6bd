package max;

import java.io.InputStream;

public final class ClassLoaderResolver implements KotlinClassFinder {
    public final ClassLoader classLoader;
    public final LifecycleScopes cache;

    public ClassLoaderResolver(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.cache = new LifecycleScopes();
    }

    @Override
    public final KotlinClassFinder.Result findClass(ClassId classId) {
        // Nested classes use '$' in the binary name, e.g. package a.b with relative Outer.Inner
        // gives "a.b.Outer$Inner".
        String className = classId.getRelativeClassName().asString().replace('.', '$');
        // The root package adds no prefix.
        if (!classId.getPackageFqName().isRoot()) {
            className = classId.getPackageFqName() + "." + className;
        }
        return lookupClass(className);
    }

    @Override
    public final InputStream readResource(FqName resource) {
        // Only paths under the built-ins package are served. Anything else yields null.
        if (!resource.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME)) {
            return null;
        }
        return cache.loadResource(BuiltInsProtocol.INSTANCE.getBuiltInsFilePath(resource));
    }

    @Override
    public final KotlinClassFinder.Result findClassByName(JavaClass javaClass) {
        String className;
        FqName fqName = javaClass.getFqName();
        // A class without a fully-qualified name yields null.
        if (fqName == null || (className = fqName.asString()) == null) {
            return null;
        }
        return lookupClass(className);
    }

    /**
     * Returns null when the class cannot be loaded or the factory yields no Kotlin class.
     */
    public final KotlinClassFinder.Result lookupClass(String className) {
        Class clazz = ClassLoading.tryLoadClass(classLoader, className);
        if (clazz != null) {
            ReflectKotlinClass kotlinClass = ReflectKotlinClass.FACTORY.create(clazz);
            if (kotlinClass != null) {
                return new KotlinClassFinder.Result.KotlinClass(kotlinClass);
            }
        }
        return null;
    }
}
