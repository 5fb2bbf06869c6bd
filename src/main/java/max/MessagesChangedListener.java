package max;

/** Told when the stored messages of a folder have changed. */
public interface MessagesChangedListener {
    void onMessagesChanged();
}
