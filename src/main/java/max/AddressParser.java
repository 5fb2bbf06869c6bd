/*
 * Parses address strings into address objects and caches them. Each parse method first looks in
 * its own BoundedCache, keyed by the input string. On a miss it splits the input with
 * AddressSplitter into user, domain and display-name parts, builds a Mailbox, LocalMailbox,
 * NamedMailbox or GroupAddress, and stores the result. All parsing uses ParseOptions.DEFAULT,
 * whose cachingEnabled flag gates cache use in every path except parseNamedAddress. A
 * ParseException from construction is rethrown wrapped with the whole input string, and methods
 * marked @SneakyThrows still throw it without declaring it.
 */
package max;

import lombok.SneakyThrows;

public final class AddressParser {
    /**
     * Each of these caches is keyed by the raw input string, except addressCache, which is keyed
     * by the string buildAddressSpec joins from the three split parts.
     */
    public static final BoundedCache addressCache;
    public static final BoundedCache bareCache;
    public static final BoundedCache groupCache;
    public static final BoundedCache mailboxCache;
    public static final BoundedCache namedCache;
    public static final BoundedCache localCache;

    static {
        addressCache = new BoundedCache(100);
        bareCache = new BoundedCache(100);
        groupCache = new BoundedCache(100);
        new BoundedCache(100);
        mailboxCache = new BoundedCache(100);
        namedCache = new BoundedCache(100);
        localCache = new BoundedCache(100);
        new BoundedCache(100);
    }

    public static BareAddress parseBareAddress(String s) throws ParseException {
        ParseOptions parseoptions = ParseOptions.DEFAULT;
        BareAddress bareaddress;
        // A hit returns the instance stored by an earlier call with the same string, so no
        // splitting or construction happens.
        if (parseoptions.cachingEnabled) {
            bareaddress = (BareAddress) bareCache.get(s);
            if (bareaddress != null) {
                return bareaddress;
            }
        }
        String s1 = AddressSplitter.userPart(s);
        String s2 = AddressSplitter.domainPart(s);
        try {
            // A null or empty user part selects a LocalMailbox built from the domain alone; any
            // other user part forms a Mailbox with the domain.
            if (s1 != null && s1.length() != 0) {
                bareaddress = new Mailbox(s1, s2, parseoptions);
            }
            else {
                bareaddress = new LocalMailbox(s2, parseoptions);
            }
        }
        catch (ParseException parseexception) {
            // The rethrown exception carries the full input string as context around the original
            // failure.
            throw new ParseException(s, parseexception);
        }
        if (parseoptions.cachingEnabled) {
            bareCache.put(s, bareaddress);
        }
        return bareaddress;
    }

    @SneakyThrows
    public static LocalAddress parseLocalAddress(String s) {
        ParseOptions parseoptions = ParseOptions.DEFAULT;
        if (parseoptions.cachingEnabled) {
            LocalAddress localaddress = (LocalAddress) localCache.get(s);
            if (localaddress != null) {
                return localaddress;
            }
        }
        // Only the domain part is used, so any user part in the input is ignored.
        String s1 = AddressSplitter.domainPart(s);
        LocalMailbox localmailbox;
        try {
            localmailbox = new LocalMailbox(s1, parseoptions);
        }
        catch (ParseException parseexception) {
            throw new ParseException(s, parseexception);
        }
        if (parseoptions.cachingEnabled) {
            localCache.put(s, localmailbox);
        }
        return localmailbox;
    }

    @SneakyThrows
    public static Address parseMailbox(String s) {
        ParseOptions parseoptions = ParseOptions.DEFAULT;
        if (parseoptions.cachingEnabled) {
            Address address = (Address) mailboxCache.get(s);
            if (address != null) {
                return address;
            }
        }
        // Unlike parseBareAddress, the user part is passed on even when null or empty, so an
        // address without a user still goes to the Mailbox constructor.
        String s1 = AddressSplitter.userPart(s);
        String s2 = AddressSplitter.domainPart(s);
        Mailbox mailbox;
        try {
            mailbox = new Mailbox(s1, s2, parseoptions);
        }
        catch (ParseException parseexception) {
            throw new ParseException(s, parseexception);
        }
        if (parseoptions.cachingEnabled) {
            mailboxCache.put(s, mailbox);
        }
        return mailbox;
    }

    public static NamedAddress parseNamedAddress(String s) throws ParseException {
        // This cache is read and written whatever ParseOptions.cachingEnabled says.
        BoundedCache cache = namedCache;
        NamedAddress namedaddress = (NamedAddress) cache.get(s);
        if (namedaddress != null) {
            return namedaddress;
        }
        String s1 = AddressSplitter.userPart(s);
        String s2 = AddressSplitter.domainPart(s);
        String s3 = AddressSplitter.displayNamePart(s);
        try {
            namedaddress = buildMailbox(s1, s2, s3);
        }
        catch (ParseException parseexception) {
            throw new ParseException(s, parseexception);
        }
        cache.put(s, namedaddress);
        return namedaddress;
    }

    public static NamedAddress buildMailbox(String user, String domain, String displayName) throws ParseException {
        ParseOptions parseoptions = ParseOptions.DEFAULT;
        try {
            return new NamedMailbox(new Mailbox(user, domain, parseoptions), Domain.from(displayName, parseoptions));
        }
        catch (ParseException parseexception) {
            throw new ParseException((new StringBuilder()).append(user).append("@")
                    .append(domain).append("/").append(displayName).toString(), parseexception);
        }
    }

    /**
     * No cache is read here; caching happens inside buildAddressSpec under a key built from the
     * split parts.
     */
    @SneakyThrows
    public static AddressSpec parseAddressSpec(String s) {
        ParseOptions parseoptions = ParseOptions.DEFAULT;
        String s1 = AddressSplitter.userPart(s);
        String s2 = AddressSplitter.domainPart(s);
        String s3 = AddressSplitter.displayNamePart(s);
        try {
            return buildAddressSpec(s1, s2, s3, parseoptions);
        }
        catch (ParseException parseexception) {
            throw new ParseException(s, parseexception);
        }
    }

    /**
     * The parameters are the user, domain and display-name parts. The domain must be non-empty,
     * and which of user and display name are non-null picks the address type.
     */
    public static AddressSpec buildAddressSpec(String s, String s1, String s2, ParseOptions parseoptions) throws ParseException {
        // An empty domain fails before the cache is touched. The message holds only the parts that
        // exist, for example user "bob" with a null display gives "bob@", and a null user with
        // display "Ops" gives "/Ops".
        if (s1.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            if (s != null) {
                builder.append(s);
                builder.append('@');
            }
            if (s2 != null) {
                builder.append('/');
                builder.append(s2);
            }
            throw new ParseException.Empty(builder.toString());
        }
        // The cache key comes from all three parts rather than the raw input string.
        String s3 = AddressSplitter.join(s, s1, s2);
        if (parseoptions.cachingEnabled) {
            AddressSpec addressspec = (AddressSpec) addressCache.get(s3);
            if (addressspec != null) {
                return addressspec;
            }
        }
        AddressBase addressbase = null;
        // User plus display name gives a NamedMailbox, user alone a Mailbox, neither a
        // LocalMailbox, and display name alone a GroupAddress around a LocalMailbox. These four
        // branches cover every null combination, so addressbase is never left null.
        if (s != null && s2 != null) {
            addressbase = new NamedMailbox(new Mailbox(s, s1, parseoptions), Domain.from(s2, parseoptions));
        }
        else if (s != null && s2 == null) {
            addressbase = new Mailbox(s, s1, parseoptions);
        }
        else if (s == null && s2 == null) {
            addressbase = new LocalMailbox(s1, parseoptions);
        }
        else if (s == null && s2 != null) {
            addressbase = new GroupAddress(new LocalMailbox(s1, parseoptions), Domain.from(s2, parseoptions));
        }
        if (parseoptions.cachingEnabled) {
            addressCache.put(s3, addressbase);
        }
        return addressbase;
    }

    /**
     * These overloads convert the sequence with toString and take the String path, including its
     * cache.
     */
    public static Address parseMailbox(CharSequence char_sequence) {
        return parseMailbox(char_sequence.toString());
    }

    public static AddressSpec parseAddressSpec(CharSequence char_sequence) {
        return parseAddressSpec(char_sequence.toString());
    }
}
