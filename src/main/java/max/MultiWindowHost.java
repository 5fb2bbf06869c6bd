/*
 * Contract for a component that lets callers register and unregister consumers that are told about
 * multi-window mode changes.
 */
package max;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.util.Consumer;

public interface MultiWindowHost {
    void addOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> resultConsumer);

    void removeOnMultiWindowModeChangedListener(Consumer<MultiWindowModeChangedInfo> resultConsumer);
}
