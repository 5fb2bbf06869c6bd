package max

import androidx.lifecycle.ViewModel

/** The base of the screens' presenters: a view model, so each lives as long as its screen's scope. */
abstract class BasePresenter : ViewModel()
