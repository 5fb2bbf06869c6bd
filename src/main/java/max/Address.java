package max;

/** A user at a domain. */
public interface Address extends BareAddress {
}
