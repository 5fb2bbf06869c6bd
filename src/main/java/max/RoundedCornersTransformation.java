package max;

/**
 * Rounds the corners of an image an ImageLoader shows: the radius of each corner in pixels (0 leaves
 * that corner square).
 */
public final class RoundedCornersTransformation {
    public final float topLeft;
    public final float topRight;
    public final float bottomLeft;
    public final float bottomRight;

    public RoundedCornersTransformation(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
