package max;

import java.util.Iterator;
import java.util.List;

public class AnnotationList implements Annotations {

    public final LazyValue annotationsLazy;

    /**
     * Descriptor of the "annotations" property. The signature string must match a getter returning
     * java.util.List.
     */
    public static final KProperty<Object>[] ANNOTATION_PROPERTIES = new KProperty[]{Reflection.property1(
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AnnotationList.class), "annotations",
                    "getAnnotations()Ljava/util/List;"))};

    public AnnotationList(StorageManager storageManager,
                          Function0<? extends List<? extends Annotation>> function0) {
        // The list comes from function0 through the storage manager's lazy value; isEmpty and
        // iterator both read from it.
        this.annotationsLazy = storageManager.createLazyValue(function0);
    }

    @Override
    public boolean isEmpty() {
        Function0 annotationsLazy = this.annotationsLazy;
        KProperty<Object> property = ANNOTATION_PROPERTIES[0];
        Object value = annotationsLazy.invoke();
        return ((List<Annotation>) value).isEmpty();
    }

    @Override
    public final Iterator<Annotation> iterator() {
        Function0 annotationsLazy = this.annotationsLazy;
        KProperty<Object> property = ANNOTATION_PROPERTIES[0];
        Object value = annotationsLazy.invoke();
        return ((List<Annotation>) value).iterator();
    }

    @Override
    public final Annotation findAnnotation(FqName fqName) {
        return Annotations.DefaultImpls.findAnnotation(this, fqName);
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        // True only when findAnnotation returns a non-null annotation for fqName.
        return findAnnotation(fqName) != null;
    }
}
