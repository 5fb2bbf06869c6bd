// Stand-in for the meeting SDK's ImageDisplayHelper, which the host provides: shows a local image file in an ImageView.
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageDisplayHelper {
    private static final ImageDisplayHelper INSTANCE = new ImageDisplayHelper();

    public static ImageDisplayHelper getInstance() {
        return INSTANCE;
    }

    public boolean display(ImageView imageView, String path) {
        if (imageView == null || !FileUtil.isFileExist(path)) {
            return false;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return false;
        }
        imageView.setImageBitmap(bitmap);
        return true;
    }
}
