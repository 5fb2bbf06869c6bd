package max;

import org.jxmpp.JxmppContext;

/**
 * Options for AddressParser: the jxmpp context the parts are prepared with and whether parsed
 * addresses are cached.
 */
public final class ParseOptions {
    public static final ParseOptions DEFAULT = new ParseOptions(JxmppContext.getDefaultContext());

    public final JxmppContext context;
    public final boolean cachingEnabled;

    public ParseOptions(JxmppContext context) {
        this.context = context;
        this.cachingEnabled = context.isCachingEnabled();
    }
}
