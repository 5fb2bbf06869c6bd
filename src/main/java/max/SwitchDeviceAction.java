/*
 * A Kotlin function reference bound to an InCallOverlay's switchDevice. When invoked, it logs the
 * click, records a push analytics event of type Native, and then collapses the overlay, handing it
 * a SwitchDeviceTask built for that overlay.
 */
package max;

import java.util.Collections;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SwitchDeviceAction extends FunctionReferenceImpl implements NoArgFunction {
    public SwitchDeviceAction(Object receiver) {
        super(0, receiver, InCallOverlay.class, "switchDevice", "switchDevice()V", 0);
    }

    @Override
    public final Object invoke() {
        InCallOverlay overlay = (InCallOverlay) this.receiver;
        Objects.requireNonNull(overlay);
        InCallOverlay.LOG.info("Clicked 'Switch Device' button");
        ClientConfig prefsStore = overlay.getDisplayPrefs();
        prefsStore.analytics.track("User - Call - Push", Collections.singletonMap("Type", "Native"));
        overlay.collapse(new SwitchDeviceTask(overlay));
        return UnitValue.INSTANCE;
    }
}
