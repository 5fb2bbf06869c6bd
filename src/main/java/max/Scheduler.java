package max;

/** Schedules the work a callback stands for (run by DelayedTask under a time limit). */
public interface Scheduler {
    void schedule(Object callback);
}
