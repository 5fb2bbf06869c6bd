// Stand-in for the meeting SDK's EmojiHelper, which the host provides: the host engine is not here: it records the calls it gets in HostCallLog and answers none (null) or zero.
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ChatProtos;

public class EmojiHelper {
    private static final EmojiHelper INSTANCE = new EmojiHelper();

    public static EmojiHelper getInstance() {
        return INSTANCE;
    }
    public ChatProtos.EmojiList getEmojiList(java.lang.CharSequence a0) {
        HostCallLog.record("EmojiHelper.getEmojiList", a0);
        return null;
    }

    public String getRealMsg(java.lang.String a0) {
        HostCallLog.record("EmojiHelper.getRealMsg", a0);
        return null;
    }

    public CharSequence tranToShortcutText(java.lang.CharSequence a0, com.belrozo.videobox.ptapp.ChatProtos.EmojiList a1) {
        HostCallLog.record("EmojiHelper.tranToShortcutText", a0, a1);
        return null;
    }
}
