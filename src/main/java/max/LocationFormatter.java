package max;

/** How analytics report whether an emergency call sent the caller's location. */
public final class LocationFormatter {

    private LocationFormatter() {
    }

    public static String format(boolean locationSent) {
        return locationSent ? "Yes" : "No";
    }
}
