// Stand-in for the meeting SDK's ExceptionReporter, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

public class ExceptionReporter {
    public static void report(java.lang.IllegalStateException a0) {
        HostCallLog.record("ExceptionReporter.report", a0);
    }
}
