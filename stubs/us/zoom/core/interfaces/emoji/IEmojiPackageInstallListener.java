// Stand-in for the meeting SDK's IEmojiPackageInstallListener, which the host provides.
package us.zoom.core.interfaces.emoji;

public interface IEmojiPackageInstallListener {
}
