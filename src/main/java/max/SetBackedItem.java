/*
 * Abstract item whose index starts at -1 and whose addTo ignores the set it is given.
 */
package max;

import java.util.HashSet;

public abstract class SetBackedItem extends ItemBase {
	public int index;

	public SetBackedItem() {
		index = -1;
	}

	@Override
	public final void addTo(HashSet<String> aSet) {
	}
}
