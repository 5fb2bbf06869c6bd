// Stand-in for the meeting SDK's FileUtil, which the host provides: file checks for the SDK parts in this repo.
package us.zoom.proguard;

import java.io.File;

public class FileUtil {
    public static boolean isFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).isFile();
    }
}
