/*
 * Adapts Android's TextWatcher to three Kotlin function callbacks. The before and on-change events
 * pass just the current text as a String, and the after event passes the Editable. A bitmask in
 * the three-argument constructor swaps chosen callbacks for shared no-ops, and the nested classes
 * preset that mask.
 */
package max;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public class SimpleTextWatcher implements TextWatcher {
    public final Function1<String, UnitValue> beforeTextChanged;
    public final Function1<String, UnitValue> onTextChanged;
    public final Function1<Editable, UnitValue> afterTextChanged;

    public SimpleTextWatcher(Function1<? super String, ?> beforeTextChanged, Function1<? super String, ?> onTextChanged, Function1<? super Editable, ?> afterTextChanged) {
        // Takes all three callbacks as given; none is replaced by a no-op.
        this.beforeTextChanged = (Function1<String, UnitValue>) beforeTextChanged;
        this.onTextChanged = (Function1<String, UnitValue>) onTextChanged;
        this.afterTextChanged = (Function1<Editable, UnitValue>) afterTextChanged;
    }

    // Bits of defaults: 1 = no-op before callback, 2 = no-op on-change callback, 4 = no-op after callback
    /** Calls [onTextChanged] with the new text on each change. */
    public SimpleTextWatcher(Function1<? super String, ?> onTextChanged) {
        this(onTextChanged, null, 5);
    }

    public SimpleTextWatcher(Function1 onTextChanged, Function1 afterTextChanged, int defaults) {
        // With defaults 5 (bits 1 and 4), the before and after callbacks become no-ops and only
        // the on-change function passed in is kept.
        EmptyBeforeTextChanged beforeCallback = (defaults & 1) != 0 ? EmptyBeforeTextChanged.INSTANCE : null;
        Function1 onCallback = (defaults & 2) != 0 ? EmptyOnTextChanged.INSTANCE : onTextChanged;
        Function1 afterCallback = (defaults & 4) != 0 ? EmptyAfterTextChanged.INSTANCE : afterTextChanged;
        this.beforeTextChanged = beforeCallback;
        this.onTextChanged = onCallback;
        this.afterTextChanged = afterCallback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.afterTextChanged.invoke(editable);
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        Function1 callback = this.beforeTextChanged;
        // A null sequence is passed on as an empty string, so callbacks never receive null; start,
        // count and after are dropped.
        String text = "";
        if (sequence != null) {
            String value = sequence.toString();
            if (value != null) {
                text = value;
            }
        }

        callback.invoke(text);
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        Function1 callback = this.onTextChanged;
        String text = "";
        if (sequence != null) {
            String value = sequence.toString();
            if (value != null) {
                text = value;
            }
        }

        callback.invoke(text);
    }

    public static final class AfterTextWatcher extends SimpleTextWatcher {
        public AfterTextWatcher(Function1<? super Editable, ?> afterTextChanged) {
            // Mask 3 turns the before and on-change callbacks into no-ops, so only the after
            // callback sees events.
            super(null, afterTextChanged, 3);
        }
    }

    public static final class BeforeTextWatcher extends SimpleTextWatcher {
        public BeforeTextWatcher(Function1<? super String, ?> onTextChanged) {
            // Mask 5 keeps only the on-change callback, so the given function runs on each change
            // with the new text, not before the change.
            super(onTextChanged, null, 5);
        }
    }
}
