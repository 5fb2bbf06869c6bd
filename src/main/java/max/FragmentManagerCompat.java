/*
 * Concrete FragmentManager subclass that adds no members of its own.
 */
package max;

import androidx.fragment.app.FragmentManager;

public final class FragmentManagerCompat extends FragmentManager {}
