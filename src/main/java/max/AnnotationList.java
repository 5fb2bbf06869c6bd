/*
 * Presents a list of annotation descriptors as an Annotations collection. The list comes from a
 * function run through the storage manager's lazy value, so it is built only when isEmpty or
 * iterator first needs it. Lookups by fully qualified name go through the interface's default
 * findAnnotation, and hasAnnotation is defined on top of that lookup.
 */
package max;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.storage.NotNullLazyValue;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public class AnnotationList implements Annotations {

    public final NotNullLazyValue annotationsLazy;

    /**
     * Single-element array holding the Kotlin reflection record for a property named annotations,
     * with the getter signature getAnnotations()Ljava/util/List;.
     */
    public static final KProperty<Object>[] ANNOTATION_PROPERTIES = new KProperty[]{Reflection.property1(
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnnotationList.class), "annotations",
                    "getAnnotations()Ljava/util/List;"))};

    public AnnotationList(StorageManager storageManager,
                          Function0<? extends List<? extends AnnotationDescriptor>> function0) {
        this.annotationsLazy = storageManager.createLazyValue(function0);
    }

    @Override
    public boolean isEmpty() {
        Function0 annotationsLazy = this.annotationsLazy;
        KProperty<Object> property = ANNOTATION_PROPERTIES[0];
        Object value = annotationsLazy.invoke();
        return ((List<AnnotationDescriptor>) value).isEmpty();
    }

    @Override
    public final Iterator<AnnotationDescriptor> iterator() {
        Function0 annotationsLazy = this.annotationsLazy;
        KProperty<Object> property = ANNOTATION_PROPERTIES[0];
        Object value = annotationsLazy.invoke();
        return ((List<AnnotationDescriptor>) value).iterator();
    }

    @Override
    public final AnnotationDescriptor findAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        // True exactly when findAnnotation returns a match, so the two methods agree for every
        // name.
        return findAnnotation(fqName) != null;
    }
}
