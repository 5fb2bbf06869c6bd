// Stand-in for the meeting SDK's IEmojiPackageInstallListener, which the host provides: the type the SDK parts in this repo use.
package us.zoom.core.interfaces.emoji;

public interface IEmojiPackageInstallListener {
}
