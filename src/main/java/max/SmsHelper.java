package max;

import android.content.Context;

import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Reflection;

/**
 * The message lists' SMS actions for one screen: whether a number can be texted (integrated SMS on,
 * a dialable number) and opening the SMS conversation with it (see ContactActionPolicy).
 */
public final class SmsHelper {
    public final Context context;
    public final ContactActionPolicy policy;

    public SmsHelper(Context context) {
        this.context = context;
        ImSettings imSettings = (ImSettings) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().getOrNull(Reflection.getOrCreateKotlinClass(ImSettings.class), null, null);
        this.policy = new ContactActionPolicy(context, imSettings != null ? imSettings : new ImSettings(context));
    }

    public final boolean canSendSms(String number) {
        return this.policy.canSms(number);
    }

    /** Opens the SMS conversation with the number, from the given screen. */
    public final void sendSms(String name, String number, CallerType callerType) {
        this.policy.sendSms(name, number, callerType);
    }

    /** Whether texts can be sent at all (integrated SMS is on). */
    public final boolean canSendSms() {
        return this.policy.isSmsEnabled();
    }
}
