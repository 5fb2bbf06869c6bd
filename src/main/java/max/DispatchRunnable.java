/*
 * Task that defers a call on a DispatchTarget. Its run method passes the stored string to
 * handlePrimary when opcode is 0, and to handleSecondary for every other opcode, including
 * negative ones.
 */
package max;

public final class DispatchRunnable implements DispatchTarget.Task {
    public final int opcode;
    public final DispatchTarget target;
    public final String argument;

    public DispatchRunnable(DispatchTarget v, String str, int opcode) {
        this.opcode = opcode;
        this.target = v;
        this.argument = str;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                target.handlePrimary(argument);
                break;
            default:
                target.handleSecondary(argument);
                break;
        }
    }
}
