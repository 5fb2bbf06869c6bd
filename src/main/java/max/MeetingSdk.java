package max;

import kotlin.Lazy;
import kotlin.LazyKt;
import us.zoom.sdk.MeetingService;

/** The meeting SDK's parts as the app reaches them: its meeting service, made on first use. */
public final class MeetingSdk {

    public static final Companion Companion = new Companion();

    private static final MeetingSdk INSTANCE = new MeetingSdk();

    public final Components components = new Components();

    public static final class Companion {
        public MeetingSdk getInstance() {
            return INSTANCE;
        }
    }

    public static final class Components {
        public final Lazy<MeetingService> meetingService = LazyKt.lazy(MeetingService::getInstance);
    }
}
