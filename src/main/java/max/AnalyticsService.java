package max;

/** The app's analytics together with the route their events go out on (backend). */
public final class AnalyticsService {
    public final Analytics2 analytics;
    public final MeetingRoute backend;

    public AnalyticsService(Analytics2 analytics) {
        this.analytics = analytics;
        this.backend = new MeetingRoute(analytics);
    }
}
