/*
 * Unary function that casts its argument to a FunctionHolder and returns whatever its held
 * function returns; any other argument type throws ClassCastException.
 */
package max;

public final class LambdaInvoker implements UnaryFunction {

    @Override
    public final Object invoke(Object obj) {
        return ((Invocations.FunctionHolder) obj).function.invoke();
    }
}
