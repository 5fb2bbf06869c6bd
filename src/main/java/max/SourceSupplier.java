/*
 * Zero-argument function that, on each invoke, reads the holder's current value and passes it to
 * KotlinHelpers.resolve. The result therefore reflects the value at call time.
 */
package max;

import kotlin.jvm.functions.Function0;

public final class SourceSupplier extends LambdaBase implements Function0 {

    public final ViewModelHolder source;

    public SourceSupplier(ViewModelHolder source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        return KotlinHelpers.resolve(source.value);
    }
}
