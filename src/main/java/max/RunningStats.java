/*
 * Keeps a count, sum, minimum and maximum under the object's lock; the mean is derived as sum over
 * count.
 */
package max;

/** Count, mean, minimum and maximum of the values added since the last reset. */
public final class RunningStats {
    public int count;
    public double sum;
    public double min = Double.NaN;
    public double max = Double.NaN;

    public synchronized void addValue(double value) {
        // count == 0 seeds min and max from the first value, because comparing against NaN alone
        // would never succeed: value < NaN is false.
        if (count == 0 || value < min) {
            min = value;
        }
        if (count == 0 || value > max) {
            max = value;
        }
        sum += value;
        count++;
    }

    public synchronized double getMean() {
        return count == 0 ? Double.NaN : sum / count;
    }

    public synchronized void reset() {
        count = 0;
        sum = 0;
        min = Double.NaN;
        max = Double.NaN;
    }

    @Override
    public synchronized String toString() {
        return "RunningStats{count=" + count + ", mean=" + getMean() + ", min=" + min + ", max=" + max + "}";
    }
}
