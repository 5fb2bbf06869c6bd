// Stand-in for the meeting SDK's IContextProxy, which the host provides: the checks the host answers for the SDK's core helpers.
package us.zoom.core.interfaces;

public interface IContextProxy {
    boolean isMainBoardInitialized();

    Object getSafeObjectFromBuffer(byte[] buffer);

    boolean isTwEmojidLibEnable();

    boolean isFilterTWEmojiEnabled();
}
