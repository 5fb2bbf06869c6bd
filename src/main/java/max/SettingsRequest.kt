package max

/** The callbacks through which the settings model reports a request's outcome. */
object SettingsRequest {

    /** Outcome of a request made from a dialog: confirmed, or failed with a message. */
    interface ResultListener {
        fun onConfirmed()

        fun showError(message: String, result: ServiceResult)
    }

    /** Outcome of an avatar upload. */
    interface AvatarListener {
        fun onSuccess()

        fun onFailure(errorMessage: String)
    }
}
