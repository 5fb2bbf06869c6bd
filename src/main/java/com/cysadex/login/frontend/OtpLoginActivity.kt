/*
 * Screen where the user types a phone number and asks for a one-time code by SMS. The trimmed
 * number is kept in userName and also set as the redaction salt. It is then formatted to E.164
 * without its leading plus and passed to OtpRequester from lifecycleScope while a spinner is
 * shown. The answer comes back through onOtpRequestResult: 200 opens SasActivity, and any other
 * code shows an error dialog. onCreate must run before any request, because progressDialog is only
 * created there; onDestroy dismisses both dialogs and cancels the requester's scope.
 */
package com.cysadex.login.frontend

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import kotlinx.coroutines.launch
import max.ChatAddressFormatter
import max.ClickDispatcher
import max.CallerType
import max.DialogClickListeners
import max.EditorActionListener
import max.Initializer
import max.LifecycleScopes
import max.Logger2 as Logger
import max.NumberFormatter
import max.OtpRequester
import max.PermissionChecker
import max.SasActivity
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class OtpLoginActivity() : LoginActivityBase(2), OtpRequester.OtpRequestCallback {
  companion object {
    private val log = Logger(OtpLoginActivity::class.java)
  }

  private val phoneFormatterLazy = inject<NumberFormatter>()
  private val otpRequesterLazy = inject<OtpRequester>()
  override val loginType = CallerType.LOGIN_OTP
  /**
   * Resolved through Koin with this activity passed as both parameters.
   */
  private val permissionManager: PermissionChecker = get { parametersOf(this, this) }
  private lateinit var progressDialog: ProgressDialog
  /**
   * Guards errorDialog, which is written in showRequestError and read in onDestroy.
   */
  private val dialogLock = Any()
  /**
   * Keeps the last error dialog shown so onDestroy can dismiss it.
   */
  private var errorDialog: AlertDialog? = null
  private var userName: String? = null
  private val sendClickListener = ClickDispatcher(this, 19)

  override fun onPermissionsGranted() {
    log.log("All permissions have been granted. Can request a validation code", 4)
    requestValidationCode()
  }

  override fun setPermissionRequestPending(clickable: Boolean) {
    log.log("Send Validation SMS button now clickable: $clickable", 4)
    findViewById<MaterialButton>(R.id.sendValidationSmsButton).isClickable = clickable
  }

  override fun onOtpRequestResult(result: Int, sasHeader: String?) {
    // The spinner was shown by requestValidationCode, so it is dismissed whatever the result.
    progressDialog.dismiss()

    when (result) {
      200 -> {
        val intent = Intent(applicationContext, SasActivity::class.java)
        intent.putExtra("user_name", userName)
        // userName holds the raw typed text, while this extra carries the formatted form.
        intent.putExtra("e164_number", userName.toE164Number())
        intent.putExtra("sas_header", sasHeader)
        startActivity(intent)
      }
      else -> {
        showRequestError(result)
      }
    }
  }

  /**
   * Formats the number and drops one leading plus; for example, if the formatter returns
   * "+15551234567", the result is "15551234567", and a result without a plus is returned as is.
   */
  private fun String?.toE164Number() = this.let {
    val e164Number = phoneFormatterLazy.value.format(it)

    if (e164Number.substring(0, 1) == "+") {
      e164Number.substring(1)
    } else {
      e164Number
    }
  }

  fun saveUserId() {
    // The trim predicate strips leading and trailing spaces and control characters, i.e. every
    // char up to ' '.
    userName = findViewById<TextInputEditText>(R.id.userId).text.toString().trim { it <= ' ' }
    log.log("Set user-entered DN as temporary PiiDeIdentifier salt: ${ChatAddressFormatter.redact(userName)}", 4)
    ChatAddressFormatter.salt = userName
  }

  /**
   * Shows an error dialog for a failed request, unless the SSL pinning failure dialog is already visible.
   */
  private fun showRequestError(result: Int) {
    if (pinningDialogShown) {
      log.log("SSL pinning failure dialog already visible so don't show another error dialog", 4)
      return
    }

    // Only these four codes have their own text; any other, such as 404, gets the default message.
    val errorId = when (result) {
      500 -> R.string.otp_request_failed_500
      429 -> R.string.otp_request_failed_429
      400 -> R.string.otp_request_failed_400
      403 -> R.string.otp_incorrect_code
      else -> R.string.otp_request_failed_default
    }

    val error = getString(errorId)
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.otp_request_failed)
    builder.setIcon(R.drawable.alert_dialog_icon)
    builder.setMessage(error)
    builder.setPositiveButton(R.string.global_OK, DialogClickListeners.okButton)
    // The dialog is created, shown and stored under the lock, so onDestroy sees either the
    // previous dialog or this one.
    synchronized(dialogLock) {
      val errorDialog = builder.create()
      errorDialog.show()
      this.errorDialog = errorDialog
    }
  }

  private fun requestValidationCode() {
    progressDialog.show()

    // The local shadows the field, so the formatted number is fixed before the coroutine starts.
    val userName = userName.toE164Number()

    lifecycleScope.launch {
      // This activity is the callback, so the result arrives in onOtpRequestResult.
      otpRequesterLazy.value.requestOtp(userName, this@OtpLoginActivity)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Initializer.initialize(this)
    setContentView(R.layout.otp_login_activity)

    findViewById<MaxToolbar>(R.id.toolbar).applyToolbar(this, R.string.login_toolbar_title)

    findViewById<TextView>(R.id.loginHint).text = applicationContext.getString(R.string.otp_login_hint,
      applicationContext.getString(
        R.string.BRAND_NAME_LONG)
    )

    // progressDialog is lateinit, so requestValidationCode and onDestroy depend on this
    // assignment.
    progressDialog = ProgressDialog(this).apply {
      setProgressStyle(ProgressDialog.STYLE_SPINNER)
      setMessage(getString(R.string.please_wait))
      isIndeterminate = true
      setCanceledOnTouchOutside(false)
    }

    loginSession.loadLogo(findViewById<ImageView>(R.id.serviceProviderLogo), windowManager)

    findViewById<TextInputEditText>(R.id.userId).setOnEditorActionListener(EditorActionListener(this, 1))

    findViewById<MaterialButton>(R.id.sendValidationSmsButton).setOnClickListener(sendClickListener)
  }

  override fun onDestroy() {
    synchronized(dialogLock) {
      errorDialog?.let {
        if (it.isShowing) {
          log.log("Dismiss the error dialog", 4)
          it.dismiss()
        }
      }
    }
    if (progressDialog.isShowing) {
      progressDialog.dismiss()
    }
    // The requester's own scope is cancelled in addition to lifecycleScope.
    LifecycleScopes.cancel(otpRequesterLazy.value.scope)
    super.onDestroy()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResult: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResult)

    log.log("Permissions ${PermissionChecker.describeResults(permissions, grantResult)}", 4)
    // The checker is given the login type so it can decide the next step for this screen.
    permissionManager.handlePermissionsResult(loginType)
  }

  /** The permissions this screen asks for before a code is requested. */
  @JvmField
  val permissionsHelper: PermissionChecker = permissionManager

  /** The number typed, trimmed; it is kept as the number the code is requested for. */
  fun getPhoneNumber(): String {
    // Re-reads the field, which also resets userName and the redaction salt; a null name becomes
    // an empty string.
    saveUserId()
    return userName.orEmpty()
  }

  /** Clears the error shown on the number field. */
  fun clearError() {
    findViewById<TextInputEditText>(R.id.userId).error = null
  }

  /** Requests the validation SMS for the number typed. */
  fun sendValidationSms() {
    // Must come before the request, which formats the userName stored here.
    saveUserId()
    requestValidationCode()
  }

  /** Turns the number field and the send button on or off while permissions are asked for. */
  fun setInputEnabled(enabled: Boolean) {
    findViewById<TextInputEditText>(R.id.userId).isEnabled = enabled
    // Also toggles the send button's clickability.
    setPermissionRequestPending(enabled)
  }
}
