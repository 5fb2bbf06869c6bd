// Stand-in for the meeting SDK's MeetingService (us.zoom.sdk), the SDK engine's entry to the
// meeting in progress, which can't be had here. The in-call overlay only resolves it from Koin;
// no member of it is called yet.
package us.zoom.sdk;

public interface MeetingService {
}
