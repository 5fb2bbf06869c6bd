// Stand-in for the meeting SDK's ActivityTask, which the host provides: UI work that waits for a suitable activity of this process (by class name) to be in front.
package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;

public abstract class ActivityTask {
    private final String name;

    public ActivityTask() {
        this(null);
    }

    public ActivityTask(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void run(ZMActivity activity);

    /** Whether the task may run while another process (the meeting) is in front. */
    public boolean isOtherProcessSupported() {
        return true;
    }

    /** Whether an activity of that class may run the task; any by default. */
    public boolean isValidActivity(String clsName) {
        return clsName != null;
    }

    /** Whether another process's screen is in front, which holds the task. */
    public boolean hasAnotherProcessAtFront() {
        return false;
    }
}
