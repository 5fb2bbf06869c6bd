package max;

/** The level of calling service the user's line has: BASIC lines have no calling mode choice of their own. */
public enum ServiceMode {
    BASIC,
    STANDARD
}
