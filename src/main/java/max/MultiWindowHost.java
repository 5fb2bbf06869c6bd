package max;

/**
 * Registers and unregisters consumers notified of multi-window mode changes.
 */
public interface MultiWindowHost {
    void addOnMultiWindowModeChangedListener(ValueConsumer<MultiWindowModeInfo> resultConsumer);

    void removeOnMultiWindowModeChangedListener(ValueConsumer<MultiWindowModeInfo> resultConsumer);
}
