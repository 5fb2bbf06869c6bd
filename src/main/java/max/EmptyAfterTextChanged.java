/*
 * A stateless singleton that ignores the edited text and returns UnitValue.INSTANCE, for when no
 * after-change callback is given.
 */
package max;

import android.text.Editable;

import kotlin.jvm.functions.Function1;

/** The no-op after-change callback of SimpleTextWatcher. */
public final class EmptyAfterTextChanged implements Function1<Editable, UnitValue> {
    public static final EmptyAfterTextChanged INSTANCE = new EmptyAfterTextChanged();

    @Override
    public UnitValue invoke(Editable editable) {
        return UnitValue.INSTANCE;
    }
}
