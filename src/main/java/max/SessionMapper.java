/*
 * Function that casts its input to kf0 and returns platformSettings.o().p applied to that input's
 * q field and a() result.
 */
package max;

public final class SessionMapper implements ym1 {
    public final PlatformSettings platformSettings;

    public SessionMapper(PlatformSettings platformSettings) {
        this.platformSettings = platformSettings;
    }

    @Override
    public final Object apply(Object obj) {
        // An input that is not a kf0 throws ClassCastException here.
        kf0 it = (kf0) obj;
        PlatformSettings platformSettings = this.platformSettings;
        return platformSettings.o().p(it.q, it.a());
    }
}
