package max;

import android.os.AsyncTask;

import org.koin.core.context.GlobalContext;

import kotlin.jvm.internal.Reflection;

/** Reads the call manager settings off the main thread and has the ring phones page show its ring list from them. */
public final class RingPhonesLoader extends AsyncTask<String, Void, Void> {
    private final RingPhonesFragment fragment;

    public RingPhonesLoader(RingPhonesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Void doInBackground(String... params) {
        CallManagerClient client = (CallManagerClient) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(CallManagerClient.class), null, null);
        try {
            RingPhonesFragment.Companion.buildRingPhonesText(fragment, client.loadSettings(), this);
        } catch (FormatException e) {
            // As on the priority callers page, settings that can't be read leave the text as it is.
            RingPhonesLoader.LOG.log(e.toString(), 5);
        }
        return null;
    }

    private static final Logger2 LOG = new Logger2(RingPhonesLoader.class);
}
