package max;

/**
 * A Kubi stand found by a scan: its Bluetooth name, address and signal strength.
 */
public final class KubiDevice {
    private final String name;
    private final String address;
    private final int rssi;

    public KubiDevice(String name, String address, int rssi) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }
}
