package max

import android.content.DialogInterface
import com.cysadex.cp.SonicNet_724.R
import kotlin.math.max

/** Where a login stands, as the login screen's presenter sees it. */
sealed class LoginState {
    /** No login running. */
    object Idle : LoginState()

    /** A login request is with the server. */
    object InProgress : LoginState()

    /** The login failed; [messageId] is the string telling the user why. */
    class Error(@JvmField val messageId: Int) : LoginState()

    /** The login failed with the server's own text. */
    class Message(@JvmField val message: String?) : LoginState()

    /** The login succeeded. */
    object LoggedIn : LoginState()

    /** The account's features (the mailbox lists among them) are on: the user is logged in. */
    fun isFeatureEnabled(): Boolean = this === LoggedIn || LegalDocs.isLoggedIn()

    companion object {
        /** The state before any login attempt. */
        @JvmField
        val INIT: LoginState = Idle
    }
}

/** The progress of the session's login request. */
enum class LoginStatus { IDLE, STARTED, SUCCEEDED, FAILED }

/** Why the last login failed, as the failed-login dialog reports it. */
sealed class LoginFailure {
    /** A failure with a string resource of its own. */
    open class LoginError(@JvmField val messageId: Int) : LoginFailure()

    /** A failure the server described in its own words. */
    class LoginMessage(@JvmField val message: String?) : LoginFailure()

    /** The account is blocked (by too many wrong passwords). */
    object AccountBlocked : LoginError(R.string.ERROR_ACCOUNT_BLOCKED)
}

/** Hears the session's states: the presenter turns them into what the screen shows. */
class LoginSessionListener(private val presenter: LoginPresenter) {

    fun onStateChanged(state: LoginState) {
        val busy = state is LoginState.InProgress
        presenter.inputEnabled.postValue(!busy)
        presenter.loadingShown.postValue(busy)
        when (state) {
            is LoginState.Error, is LoginState.Message -> presenter.showLoginError(true)
            is LoginState.LoggedIn -> {
                LoginPresenter.storeCredentials(presenter)
                LoginPresenter.reportLoginSuccess(presenter)
                LoginPresenter.markLoggedIn(presenter)
                // The main screen (or a meetings-only account's meetings screen, or the calling mode choice while none was made) follows a login.
                presenter.loginIntent.postValue(android.content.Intent(presenter.context, MailboxLauncher.screen()))
            }
            else -> {}
        }
    }
}

/**
 * One login attempt's state, its failure (for the failed-login dialog) and the count of failure
 * dialogs shown. Callers lock on the session to read or change several fields together. Dismissing
 * the failure dialog clears the failure.
 */
class LoginSession : DialogInterface.OnDismissListener {
    @JvmField var enabled = false
    @JvmField var listener: LoginSessionListener? = null
    @JvmField var state: LoginState = LoginState.INIT
    @JvmField var status = LoginStatus.IDLE
    @JvmField var dialogCount = 0
    @JvmField var failure: LoginFailure? = null

    /** Tells the listener the current state, when the session is enabled. */
    fun update() {
        val current = synchronized(this) { if (enabled) state else null } ?: return
        listener?.onStateChanged(current)
    }

    /** A new state of the login: kept (with its failure, if it is one) and handed on. */
    fun post(newState: LoginState) {
        synchronized(this) {
            state = newState
            when (newState) {
                is LoginState.Error -> {
                    failure = LoginFailure.LoginError(newState.messageId)
                    status = LoginStatus.FAILED
                }
                is LoginState.Message -> {
                    failure = LoginFailure.LoginMessage(newState.message)
                    status = LoginStatus.FAILED
                }
                is LoginState.LoggedIn -> status = LoginStatus.SUCCEEDED
                is LoginState.InProgress -> status = LoginStatus.STARTED
                else -> {}
            }
        }
        update()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        synchronized(this) {
            failure = null
            dialogCount = max(0, dialogCount - 1)
        }
    }
}
