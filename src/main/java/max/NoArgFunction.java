package max;

import kotlin.jvm.functions.Function0;

/** A function of no arguments (Kotlin's Function0). */
public interface NoArgFunction<R> extends Function0<R> {
}
