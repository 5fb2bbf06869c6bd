// Stand-in for the meeting SDK's preview image loader, which the host provides: loads a local preview file scaled to the given size into the view (the placeholder meanwhile) and tells the callback the path it loaded, or null.
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class PreviewImageLoader {
    public static void load(Context context, ImageView imageView, String path, int maxSize, int placeholderRes, tg callback) {
        if (imageView == null) {
            return;
        }
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        }
        Bitmap bitmap = null;
        if (FileUtil.isFileExist(path)) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            int largest = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (maxSize > 0 && largest / (sample * 2) >= maxSize) {
                sample *= 2;
            }
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(path, options);
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
        if (callback != null) {
            callback.a(imageView, bitmap != null ? path : null);
        }
    }
}
