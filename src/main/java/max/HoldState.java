package max;

/**
 * Whether a VoIP call is on hold, and why: the user held it, or a cellular call took over the
 * phone (HELD_CELL, resumed when the cellular call ends). active is true only for ACTIVE.
 */
public enum HoldState {
    ACTIVE(true),
    HELD(false),
    HELD_CELL(false);

    public final boolean active;

    HoldState(boolean active) {
        this.active = active;
    }
}
