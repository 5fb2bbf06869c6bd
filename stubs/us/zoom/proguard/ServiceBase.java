// Stand-in for the meeting SDK's ServiceBase, which the host provides: the base of the services its module router hands out.
package us.zoom.proguard;

public interface ServiceBase {
}
