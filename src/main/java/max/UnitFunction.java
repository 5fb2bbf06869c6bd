package max;

public final class UnitFunction extends LambdaBase<Object> implements OneArgFunction<Object, Object> {
    public final OneArgFunction<Object, UnitValue> function;

    public UnitFunction(OneArgFunction<Object, UnitValue> function) {
        super(1);
        this.function = function;
    }

    /**
     * Calls the wrapped function for its side effect, then returns the argument unchanged.
     */
    @Override
    public final Object invoke(Object obj) {
        this.function.invoke(obj);
        return obj;
    }
}
