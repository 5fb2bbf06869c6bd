/*
 * Holds a controller and a work name, and when run asks the controller's workManager to cancel the
 * unique work registered under that name.
 */
package max;

/** Cancels the unique work of a name. */
public final class CancelWorkByNameTask implements Runnable {

    private final WorkController controller;
    /**
     * The name is passed unchanged to cancelUniqueWork.
     */
    private final String name;
    private final boolean allowReschedule;

    public CancelWorkByNameTask(WorkController controller, String name, boolean allowReschedule) {
        this.controller = controller;
        this.name = name;
        this.allowReschedule = allowReschedule;
    }

    @Override
    public void run() {
        controller.workManager.cancelUniqueWork(name);
    }
}
