package max;

import com.cysadex.settings.frontend.CallingModeActivity;

import java.util.Collections;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import org.koin.core.context.GlobalContext;

/**
 * Coroutine body that stores the 'Override cell number' setting the user switched to and shows it
 * on the calling mode screen.
 */
public final class OverrideCellNumberUpdate implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CallingModeActivity activity;
    public final boolean enabled;

    public OverrideCellNumberUpdate(CallingModeActivity activity, boolean enabled, Continuation<?> completion) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        CallingModeActivity.LOG.log("Set override cell number to " + enabled, 4);
        AppPrefs.INSTANCE.putBoolean(CallingModeViewModel.KEY_CELL_OVERRIDE, enabled);
        CallingModeViewModel viewModel = activity.getViewModel();
        viewModel.getCellOverrideLive().postValue(enabled);
        ((Analytics2) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()
                .get(g54.a(Analytics2.class), null, null))
                .track("Setting changed", Collections.singletonMap("Override cell number", enabled ? "Enabled" : "Disabled"));
        return Unit.INSTANCE;
    }
}
