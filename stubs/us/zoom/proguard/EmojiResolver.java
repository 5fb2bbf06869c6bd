// Stand-in for the meeting SDK's reaction emoji resolver, which the host provides: maps a reaction type and skin tone to its animation resource.
package us.zoom.proguard;

public interface EmojiResolver {
    int resolveResId(int reactionType, int reactionSkin);
}
