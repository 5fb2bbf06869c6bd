package max;

/**
 * A row of the CommpDevice table: the number of one of the account's CommPortal devices.
 */
public final class CommpDevice {
    public final String number;

    public CommpDevice(String number) {
        this.number = number;
    }
}
