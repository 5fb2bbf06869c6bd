/*
 * Two constants naming a preference between the ARGB_8888 and RGB_565 bitmap formats.
 */
package max;

public enum BitmapFormatPreference {
    PREFER_ARGB_8888,
    PREFER_RGB_565
}
