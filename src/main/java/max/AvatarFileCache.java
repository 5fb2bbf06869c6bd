package max;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes the user's own avatar image to a file in the app's files, where the screens load it from. */
public final class AvatarFileCache {
    public static final Logger2 LOG = new Logger2(AvatarFileCache.class);

    public File writeAvatar(Context context, byte[] avatar) {
        File directory = new File(context.getFilesDir(), "avatars");
        if (!directory.exists() && !directory.mkdirs()) {
            LOG.log("Could not make " + directory, 5);
        }
        File file = new File(directory, "own_avatar");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(avatar);
        } catch (IOException e) {
            LOG.log("Could not write the avatar: " + e, 6);
        }
        return file;
    }
}
