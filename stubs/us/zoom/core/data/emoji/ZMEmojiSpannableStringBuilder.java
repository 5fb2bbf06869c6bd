// Stand-in for the meeting SDK's ZMEmojiSpannableStringBuilder, which the host provides.
package us.zoom.core.data.emoji;

public class ZMEmojiSpannableStringBuilder {
}
