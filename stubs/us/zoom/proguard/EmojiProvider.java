// Stand-in for the meeting SDK's emoji provider, which the host provides (it downloads the emoji package): not installed until the host installs it; short names only for the emojis it was given.
package us.zoom.proguard;

import java.util.HashMap;
import java.util.Map;

public class EmojiProvider {
    private boolean installed;
    private final Map<String, String> shortNames = new HashMap<>();

    public synchronized boolean isEmojiInstalled() {
        return installed;
    }

    public synchronized void install(Map<String, String> unicodeToShortName) {
        shortNames.clear();
        shortNames.putAll(unicodeToShortName);
        installed = true;
    }

    public synchronized String unicodeToShortName(String character) {
        return character == null ? null : shortNames.get(character);
    }
}
