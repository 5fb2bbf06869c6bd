package max;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Started in each orientation screen's lifecycle scope: reads the default orientation and whether
 * the user locked it in settings into BaseOrientationActivity's shared fields. It does not
 * suspend.
 */
public final class OrientationCollector implements Function2<Object, Continuation<? super Unit>, Object> {
    public final BaseOrientationActivity activity;
    public final Continuation<? super Unit> completion;

    public OrientationCollector(BaseOrientationActivity activity, Continuation<? super Unit> completion) {
        this.activity = activity;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        BaseOrientationActivity.defaultOrientation = activity.getPrefs().getDefaultOrientation();
        BaseOrientationActivity.orientationLocked = new OrientationSettings().isOrientationLocked();
        return Unit.INSTANCE;
    }
}
