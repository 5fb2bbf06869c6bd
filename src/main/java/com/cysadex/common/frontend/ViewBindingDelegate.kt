/*
 * Caches a view binding for a fragment and drops it whenever the fragment's view lifecycle is
 * destroyed. Once the fragment is created, each new view lifecycle owner gets a
 * ViewBindingDelegateObserver, and getBinding builds the binding lazily from the fragment's view.
 */
package com.cysadex.common.frontend

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding

/**
 * Class to manage delegates and bindings.
 */
class ViewBindingDelegate<T : ViewBinding>(
  private val fragment: Fragment,
  private val bindingFactory: (View) -> T
) {

  var binding: T? = null

  init {
    fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
      // Clears the binding whenever the fragment's view lifecycle is destroyed
      private val observer = Observer<LifecycleOwner?> { owner ->
        owner?.lifecycle?.addObserver(ViewBindingDelegateObserver(this@ViewBindingDelegate))
      }

      override fun onCreate(owner: LifecycleOwner) {
        fragment.viewLifecycleOwnerLiveData.observeForever(observer)
      }

      override fun onDestroy(owner: LifecycleOwner) {
        fragment.viewLifecycleOwnerLiveData.removeObserver(observer)
      }
    })
  }

  /**
   * Retrieve the binding when set, or set the binding if not set.
   */
  fun getBinding(fragment: Fragment): T {
    binding?.let { return it }
    // INITIALIZED is the lowest state apart from DESTROYED, so this rejects only a destroyed view
    // lifecycle.
    if (!this.fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
      throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
    }
    // Builds from the view of the fragment passed in, not the constructor's, and caches the result
    // until the observer clears it.
    return bindingFactory(fragment.requireView()).also { this@ViewBindingDelegate.binding = it }
  }
}
