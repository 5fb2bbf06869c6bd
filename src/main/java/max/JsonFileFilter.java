package max;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts files whose name ends with ".json".
 */
public final class JsonFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        // The suffix check is case-sensitive, so "data.JSON" is rejected; dir is ignored.
        return name.endsWith(".json");
    }
}
