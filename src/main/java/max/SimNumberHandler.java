package max;

import androidx.fragment.app.DialogFragment;

import org.koin.core.context.GlobalContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * The prompt offering to place the dialed number through the phone's SIM ('Use SIM Number')
 * instead of the app. dialedNumber is the number the user dialed.
 */
public class SimNumberHandler extends DialogFragment {
    public static final Logger2 LOG = new Logger2(SimNumberHandler.class);

    public final Lazy<InterceptState> interceptStateLazy = LazyKt.lazy(() -> InterceptState.INSTANCE);
    public final Lazy<NativeTelephony> telephonyLazy = LazyKt.lazy(() -> (NativeTelephony) GlobalContext.INSTANCE.get()
            .getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(NativeTelephony.class), null, null));

    public String dialedNumber;
}
