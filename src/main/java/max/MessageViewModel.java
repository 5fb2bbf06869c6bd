package max;

import android.view.View;
import android.widget.TextView;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The in-call overlay's message view model: it shares the overlay's message live value (handed in
 * as a Koin parameter) with the message view that shows it.
 */
public final class MessageViewModel {

    public final MutableLiveValue<MessageState> messages;

    /** The message view's background, set by the view that shows the messages (bind); null before. */
    public View background;

    private TextView primaryText;

    private TextView secondaryText;

    /** The message view's second line, read when first needed. */
    public final Lazy<TextView> secondaryTextLazy = LazyKt.lazy(() -> secondaryText);

    /** The view that shows the messages hands over its parts, so the overlay can restyle them. */
    public final void bind(View background, TextView primaryText, TextView secondaryText) {
        this.background = background;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** The message view's first line. */
    public final TextView primaryText() {
        return primaryText;
    }

    public MessageViewModel(MutableLiveValue<MessageState> messages) {
        this.messages = messages;
    }

    public final MessageState current() {
        return messages.getValue();
    }

    /** Hides any message, when the overlay goes away. */
    public final void clear() {
        messages.postValue(new MessageState(null, false, 14));
    }
}
