package max;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime annotation that tells whether an adapter should be generated for the annotated class.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonClass {

    /**
     * Required element, because it declares no default value.
     */
    boolean generateAdapter();

}
