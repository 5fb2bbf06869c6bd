// Stand-in for the meeting SDK's circular progress bar view (ZmCircleProgressbar), whose code is not available: only its progress listener (c, told the progress with a(int)) is used.
package us.zoom.uicommon.widget.bar;

public class ZmCircleProgressbar {
    /** Told each new progress value of the bar. */
    public interface c {
        void a(int progress);
    }
}
