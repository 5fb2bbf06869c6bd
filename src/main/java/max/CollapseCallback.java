package max;

/** What runs after a collapse nobody waits for: nothing. */
public final class CollapseCallback extends FunctionBase<UnitValue> implements NoArgFunction<UnitValue> {

    public static final CollapseCallback INSTANCE = new CollapseCallback();

    public CollapseCallback() {
        super(0);
    }

    @Override
    public final UnitValue invoke() {
        return UnitValue.INSTANCE;
    }
}
