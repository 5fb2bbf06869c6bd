/*
 * Defines two Glide in-memory options for GIF decoding, keyed by fixed strings. The decode format
 * defaults to ARGB_8888 and animation stays enabled by default.
 */
package max;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public final class GifDecodeOptions {
    public static final Option<DecodeFormat> DECODE_FORMAT;
    public static final Option<Boolean> DISABLE_ANIMATION;

    static {
        DECODE_FORMAT = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
                DecodeFormat.PREFER_ARGB_8888);
        DISABLE_ANIMATION = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
                false);
    }
}
