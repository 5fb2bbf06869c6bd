/*
 * Produces a lazy Kotlin sequence whose first element comes from source; each later element comes
 * from applying transform to the one before. The sequence ends at the first null. Every call to
 * iterator returns a fresh iterator with its own state, so each pass starts again from source.
 * hasNext computes at most one element ahead, and next hands that element over.
 */
package max;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import java.util.NoSuchElementException;

public final class GeneratedSequence<T> implements Sequence<T> {
	public final Function0<T> source;
	public final Function1<T, T> transform;

	public GeneratedSequence(Function0<? extends T> source, Function1<? super T, ? extends T> transform) {
		this.source = (Function0<T>) source;
		this.transform = (Function1<T, T>) transform;
	}

	@Override
	public final Iterator<T> iterator() {
		return new GeneratedIterator();
	}

	public final class GeneratedIterator implements Iterator<T>, KMappedMarker {
		public T value;
		// -2: nothing computed yet, -1: value already returned, 0: no more values, 1: value ready
		public int state = -2;

		public GeneratedIterator() {
		}

		/**
		 * Calls source only for the first element and after that feeds the last value to
		 * transform. Example: if source returns 1 and transform adds 1 up to 3 and then returns
		 * null, the sequence is 1, 2, 3.
		 */
		public final void computeNext() {
			T t;
			if (this.state == -2) {
				t = GeneratedSequence.this.source.invoke();
			} else {
				t = GeneratedSequence.this.transform.invoke(this.value);
			}
			this.value = t;
			// A null result sets state 0, which ends iteration for good because the state never
			// drops below 0 again.
			this.state = t == null ? 0 : 1;
		}

		@Override
		public final boolean hasNext() {
			if (this.state < 0) {
				computeNext();
			}
			boolean z = true;
			if (this.state != 1) {
				z = false;
			}
			return z;
		}

		@Override
		public final T next() {
			if (this.state < 0) {
				computeNext();
			}
			if (this.state == 0) {
				throw new NoSuchElementException();
			}
			T t = this.value;
			// Marks the value as consumed, so the next hasNext or next call computes a fresh one.
			this.state = -1;
			return t;
		}

		@Override
		public final void remove() {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
	}
}
