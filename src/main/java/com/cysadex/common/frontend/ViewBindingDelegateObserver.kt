package com.cysadex.common.frontend

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * Clears the delegate's binding when the observed lifecycle is destroyed.
 */
class ViewBindingDelegateObserver<T : ViewBinding>(private val delegate: ViewBindingDelegate<T>) :
  DefaultLifecycleObserver {
  /**
   * The next getBinding call then builds a new binding for the new view.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    delegate.binding = null
  }
}
