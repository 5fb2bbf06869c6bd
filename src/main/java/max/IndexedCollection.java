/*
 * Abstract Iterable that subclasses back with size, positional get and set, and their own
 * iterator.
 */
package max;

import java.util.Iterator;

public abstract class IndexedCollection<T> implements Iterable<T>, kotlin.jvm.internal.markers.KMappedMarker {

    public abstract int size();

    public abstract T get(int index);

    public abstract void set(int index, T element);

    @Override
    public abstract Iterator<T> iterator();
}
