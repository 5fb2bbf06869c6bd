package max;

/**
 * The in-call overlay's message view model: it shares the overlay's message live value (handed in
 * as a Koin parameter) with the message view that shows it.
 */
public final class MessageViewModel {

    public final MutableLiveValue<MessageState> messages;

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
