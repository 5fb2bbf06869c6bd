// Stand-in for the meeting SDK's ConfProcessListener, which the host provides.
package us.zoom.proguard;

public class ConfProcessListener {
}
