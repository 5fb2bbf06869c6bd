// Stand-in for the meeting SDK's RenderUnitArea, which the host provides: the rectangle a render unit draws into, for the SDK parts in this repo.
package us.zoom.proguard;

public class RenderUnitArea implements Cloneable {
    private int left;
    private int top;
    private int width;
    private int height;

    public RenderUnitArea() {
    }

    public RenderUnitArea(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void set(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override
    public RenderUnitArea clone() {
        return new RenderUnitArea(left, top, width, height);
    }

    @Override
    public String toString() {
        return "RenderUnitArea{" + left + "," + top + "," + width + "x" + height + "}";
    }
}
