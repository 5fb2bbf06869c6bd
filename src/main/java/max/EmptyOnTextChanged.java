package max;

import kotlin.jvm.functions.Function1;

/** The no-op callback SimpleTextWatcher uses for a text change it was not given a callback for. */
public final class EmptyOnTextChanged implements Function1<String, UnitValue> {
    public static final EmptyOnTextChanged INSTANCE = new EmptyOnTextChanged();

    @Override
    public UnitValue invoke(String text) {
        return UnitValue.INSTANCE;
    }
}
