// Stand-in for the meeting SDK's ExceptionReporter, which the host provides.
package us.zoom.proguard;

public class ExceptionReporter {
    public static void report(java.lang.IllegalStateException a0) {
        HostCallLog.record("ExceptionReporter.report", a0);
    }
}
