// Stand-in for the meeting SDK's CommonEmojiHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers no (false), none (null) or zero; checks answer not allowed.
package us.zoom.proguard;

import us.zoom.core.data.emoji.ZMEmojiSpannableStringBuilder;

public class CommonEmojiHelper {
    private static final CommonEmojiHelper INSTANCE = new CommonEmojiHelper();

    public static CommonEmojiHelper getInstance() {
        return INSTANCE;
    }
    public void addListener(us.zoom.core.interfaces.emoji.IEmojiPackageInstallListener a0) {
        HostCallLog.record("CommonEmojiHelper.addListener", a0);
    }

    public CharSequence formatImgEmojiSize(float a0, java.lang.CharSequence a1, boolean a2) {
        HostCallLog.record("CommonEmojiHelper.formatImgEmojiSize", a0, a1, a2);
        return null;
    }

    public void installEmoji() {
        HostCallLog.record("CommonEmojiHelper.installEmoji");
    }

    public boolean isAllEmojis(java.lang.CharSequence a0) {
        HostCallLog.record("CommonEmojiHelper.isAllEmojis", a0);
        return false;
    }

    public void removeListener(us.zoom.core.interfaces.emoji.IEmojiPackageInstallListener a0) {
        HostCallLog.record("CommonEmojiHelper.removeListener", a0);
    }

    public ZMEmojiSpannableStringBuilder tranToEmojiText(java.lang.CharSequence a0) {
        HostCallLog.record("CommonEmojiHelper.tranToEmojiText", a0);
        return null;
    }

    private final EmojiProvider emojiProvider = new EmojiProvider();

    public EmojiProvider getEmojiProvider() {
        return emojiProvider;
    }
}
