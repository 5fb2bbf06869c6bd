/*
 * Pairs a float array with an int array, holding both as given.
 */
package max;

public final class ArrayPair {
    public final int[] indices;
    public final float[] values;

    public ArrayPair(float[] values, int[] indices) {
        this.values = values;
        this.indices = indices;
    }
}
