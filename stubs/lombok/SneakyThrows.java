// Stand-in for lombok's @SneakyThrows (Project Lombok, an annotation processor that is not on this
// build's class path). Lombok would rewrite the method so a checked exception escapes undeclared;
// the only method bodies that carry it here (max.AddressParser) throw max.ParseException, which is
// unchecked, so the annotation has nothing to do and is kept for the source only.
package lombok;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.SOURCE)
public @interface SneakyThrows {
    Class<? extends Throwable>[] value() default Throwable.class;
}
