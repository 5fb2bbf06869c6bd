package max;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What the forward-voicemail screen's click handlers ask of its view model. */
public interface ForwardVoicemailViewModel {

    /** Turns the speaker on or off. */
    void toggleSpeaker();

    /** Runs a state change, then brings what depends on it up to date. */
    void updateState(Function0<Unit> change);
}
