// Stand-in for the meeting SDK's ZMGifView, which the host provides: an ImageView that shows a GIF file; this one shows its first frame, decoded from the file.
package com.belrozo.videobox.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ZMGifView extends AppCompatImageView {
    private String gifPath;

    public ZMGifView(Context context) {
        super(context);
    }

    public ZMGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadGif(String path, Drawable placeholder, Drawable error) {
        gifPath = path;
        android.graphics.Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else if (error != null) {
            setImageDrawable(error);
        } else if (placeholder != null) {
            setImageDrawable(placeholder);
        }
    }

    public String getGifPath() {
        return gifPath;
    }
}
