package max;

/** Marker interface without members. */
public interface EmptyMarker {
}
