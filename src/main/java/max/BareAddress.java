package max;

/** An address without a display name (a user at a domain, or a domain alone). */
public interface BareAddress extends AddressSpec {
}
