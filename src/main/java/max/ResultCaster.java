/*
 * Singleton function returning its argument cast to ResultValue; another type throws
 * ClassCastException, null passes through.
 */
package max;
import kotlin.jvm.functions.Function1;

public final class ResultCaster extends LambdaBase implements Function1 {
    public static final ResultCaster INSTANCE = new ResultCaster();

    public ResultCaster() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        return (ResultValue) value;
    }
}
