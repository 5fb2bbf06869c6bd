// Stand-in for the meeting SDK's holder of the reaction emoji resolver, which the host provides: keeps the resolver the host registered (none until then).
package us.zoom.proguard;

public class EmojiResolverHolder {
    private static volatile EmojiResolver resolver;

    public static EmojiResolver getResolver() {
        return resolver;
    }

    public static void setResolver(EmojiResolver emojiResolver) {
        resolver = emojiResolver;
    }
}
