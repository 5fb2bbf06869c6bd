package max;

/** The audio codec a call used, as reported by the media stack (name and clock rate). */
public final class CodecInfo {

    public final String name;
    public final int clockRate;

    public CodecInfo(String name, int clockRate) {
        this.name = name;
        this.clockRate = clockRate;
    }

    @Override
    public final String toString() {
        return clockRate > 0 ? name + "/" + clockRate : String.valueOf(name);
    }
}
