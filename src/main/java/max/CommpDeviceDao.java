package max;

/**
 * The account's CommPortal device numbers, stored in the CommpDevice table.
 */
public abstract class CommpDeviceDao {
    public abstract void insertAll(Iterable<CommpDevice> devices);

    public abstract void clearDevices();

    /** Replaces every stored device with devices, in one transaction. */
    public abstract void replaceAll(Iterable<CommpDevice> devices);

    public abstract int countByNumber(String number);
}
