// Stand-in for the meeting SDK's InlineIcon, which the host provides: an icon drawn in place of a token in a label.
package us.zoom.proguard;

public class InlineIcon {
    private final String token;
    private final int drawableRes;
    private final int width;
    private final int height;

    public InlineIcon(String token, int drawableRes, int width, int height) {
        this.token = token;
        this.drawableRes = drawableRes;
        this.width = width;
        this.height = height;
    }

    public String getToken() {
        return token;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
