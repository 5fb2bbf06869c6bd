package max;

/** A domain alone. */
public interface LocalAddress extends BareAddress {
}
