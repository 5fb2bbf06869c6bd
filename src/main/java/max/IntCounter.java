/*
 * Mutable running total: add sums into count and never reads increment.
 */
package max;

public final class IntCounter {

   public int count = 0;
   public int increment = 1;

   public final void add(int n) {
      this.count += n;
   }
}
