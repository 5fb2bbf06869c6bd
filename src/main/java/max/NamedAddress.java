package max;

/** A user at a domain with a display name. */
public interface NamedAddress extends AddressSpec {
}
