// Stand-in for the meeting SDK's ZMEmojiSpannableStringBuilder, which the host provides: only the type, as the SDK parts in this repo name it.
package us.zoom.core.data.emoji;

public class ZMEmojiSpannableStringBuilder {
}
