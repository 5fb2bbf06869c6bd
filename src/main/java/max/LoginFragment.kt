/*
 * Shows the chat sign-in form, checks and stores the entered address and password, and asks
 * AppService through an IM_LOGIN intent to sign in. The outcome arrives as a broadcast that
 * LoginResultReceiver handles: on success it opens the chat tab and finishes the activity, and on
 * failure it shows an error dialog. onCreate must run first because it sets ppsData and
 * imEnforceDomain, which onViewCreated, attemptLogin and updateLoginButtonState read. When the
 * account is provisioned, the form is hidden and a single sign-in button is shown instead. The
 * receiver is registered only between onResume and onPause, and signInProgressDialog is shared by
 * the launch, resume and result paths.
 */
package max

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.method.TextKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.cysadex.common.frontend.MaxToolbar
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.engine.AppService
import com.cysadex.pjsip.PPSData
import com.cysadex.util.LoginPasswordTextInputLayout
import org.koin.core.component.get
import org.koin.core.component.inject
import max.BaseLifecycleFragment as BaseFragment

class LoginFragment : BaseFragment(), SignInScreen {

    private lateinit var chatAddressLayout: TextInputLayout
    lateinit var passwordLayout: LoginPasswordTextInputLayout
    lateinit var rememberPassword: CheckBox
    private lateinit var signIn: MaterialButton
    private lateinit var imManualSignOutWrapper: RelativeLayout
    private lateinit var chatIcon: ImageView
    private lateinit var loginButton: MaterialButton
    private lateinit var numberEntryHint: TextView

    val imSettings by inject<ImSettings>()
    val loginStore by inject<ImAccount>()
    /**
     * Read once in onCreate. If it is null, imEnforceDomain stays false, so no domain is ever
     * appended to or required of the address.
     */
    private var ppsData: PPSData? = null
    private var imEnforceDomain: Boolean = false

    private lateinit var loginResultReceiver: LoginResultReceiver
    private lateinit var toolbar: MaxToolbar

    private var signInProgressDialog: SignInProgressDialog? = null

    /**
     * Set by the first onPause. onResume uses it so that a progress dialog shown from onCreate
     * survives the first resume and is removed only on a later one.
     */
    private var pausedSinceCreate = false

    /**
     * One watcher is shared by the address and password fields, so editing either field rechecks
     * whether the login button may be enabled.
     */
    private val textWatcher: SimpleTextWatcher.BeforeTextWatcher = SimpleTextWatcher.BeforeTextWatcher {
        updateLoginButtonState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ppsData = get<PpsDataHolder>().getPpsData()
        imEnforceDomain = ppsData?.imEnforceDomain ?: false

        loginResultReceiver = LoginResultReceiver()

        // Resumes a sign-in without user input. The extra is false here, whereas attemptLogin
        // sends true, so the service can tell the two apart.
        if (imSettings.isCommPortalProvisioning && !ImAccount.isSignedOut(loginStore)) {
            // Re-open signing in progress dialog if signing in is persisting
            LOG.log("Show Sign In Progress Dialog", 4)
            signInProgressDialog = SignInProgressDialog()
            showDialog(signInProgressDialog!!)
            val signInIntent = Intent(requireContext(), AppService::class.java)
            signInIntent.action = "com.cysadex.cp.SonicNet_724.im.IM_LOGIN"
            signInIntent.putExtra("user driven login", false)
            requireContext().startService(signInIntent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.login, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Login results broadcast while the fragment is paused are not delivered to it, because
        // the receiver is registered again only in onResume.
        loginResultReceiver.unregister()
        pausedSinceCreate = true
    }

    override fun onResume() {
        super.onResume()
        loginResultReceiver.register()

        // Example: create, then resume leaves the dialog in place; pause, then resume removes it.
        // The field is never set back to null, so every later resume repeats the removal.
        if (signInProgressDialog != null && pausedSinceCreate) {
            LOG.log("Hide Sign In Progress Dialog", 4)
            val fm = requireActivity().supportFragmentManager
            val ft = fm.beginTransaction()
            ft.remove(signInProgressDialog!!)
            ft.commit()
        }

        // Reset button state
        updateLoginButtonState()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Avoid saving an empty bundle
        if (outState.isEmpty) {
            // Adds a marker key only when nothing else was saved. No code in this fragment reads
            // it back.
            outState.putBoolean("bug:fix", true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loginButton = view.findViewById(R.id.loginButton)
        chatAddressLayout = view.findViewById(R.id.userIdLayout)
        passwordLayout = view.findViewById(R.id.passwordBoxLayout)
        rememberPassword = view.findViewById(R.id.rememberPassword)
        signIn = view.findViewById(R.id.enableChatAndSms)
        imManualSignOutWrapper = view.findViewById(R.id.im_manual_sign_out_content_wrapper)
        chatIcon = view.findViewById(R.id.sign_in_chat_icon)
        toolbar = requireActivity().findViewById(R.id.login_toolbar)
        numberEntryHint = view.findViewById(R.id.number_entry_hint)

        toolbar.visibility = View.GONE

        if (!loginStore.isRememberPassword()) {
            // Drop any stored password if it should not be remembered
            loginStore.clearPassword()
        }

        rememberPassword.setOnClickListener(ClickDispatcher(this, 14))

        var loginButtonTextId = R.string.chat_submit_button
        if (ResourceOverrides.stringOverrides != null) {
            // A lookup that returns 0 means there is no override, and the button keeps the default
            // chat_submit_button text.
            val overriddenId = ResourceOverrides.stringOverrides!![R.string.chat_submit_button]

            if (overriddenId != 0) {
                loginButtonTextId = overriddenId
            }
        }

        loginButton.setText(loginButtonTextId)
        chatIcon.visibility = View.VISIBLE

        loginButton.setOnClickListener(ClickHandler2(this, 7))
        signIn.setOnClickListener(ClickActionDispatcher(this, 6))

        // Plain text with autocomplete, and with suggestions turned off.
        var inputTypes = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE or
                InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        if (!imEnforceDomain) {
            // Without an enforced domain, the user enters the whole address
            inputTypes = inputTypes or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        chatAddressLayout.hint = getString(R.string.chat_address_placeholder)
        chatAddressLayout.editText!!.inputType = inputTypes
        chatAddressLayout.editText!!.keyListener = TextKeyListener.getInstance()
        chatAddressLayout.editText!!.addTextChangedListener(textWatcher)

        if (imSettings.isCommPortalProvisioned(ppsData)) {
            // Hide the sign-in fields and show the manual sign-out content instead
            passwordLayout.visibility = View.INVISIBLE
            chatAddressLayout.visibility = View.INVISIBLE
            rememberPassword.visibility = View.INVISIBLE
            loginButton.visibility = View.INVISIBLE
            chatIcon.visibility = View.INVISIBLE
            numberEntryHint.visibility = View.INVISIBLE
            val icon = view.findViewById<ImageView>(R.id.serviceProviderLogo)
            icon.visibility = View.GONE

            imManualSignOutWrapper.visibility = View.VISIBLE
            signIn.visibility = View.VISIBLE
        } else {
            // The intro text is set only for the form layout. In the provisioned layout the hint
            // is hidden.
            numberEntryHint.setText(R.string.chat_intro_text)
        }

        // Prefills the stored address even in the provisioned layout, where the field is
        // invisible.
        chatAddressLayout.editText!!.setText(ImAccount.getAddress(loginStore))

        val checkRememberPassword = loginStore.isRememberPassword()

        // Together with the clearPassword call above, a password is restored into the field only
        // when remembering is switched on.
        if (checkRememberPassword) {
            val password = loginStore.getPassword()
            passwordLayout.setSavedPassword(password)
        }

        if (this.view != null) {
            // Ensure the check box appears in the appropriate state.
            rememberPassword.isChecked = checkRememberPassword

            // Skip the check box animation so it shows its state straight away.
            requireView().jumpDrawablesToCurrentState()
        }

        // Only enable the Sign In button if there's both a password AND a chat address
        passwordLayout.editText!!.addTextChangedListener(textWatcher)

        // Runs after both watchers are attached and the stored values are filled in. For example,
        // a stored address and a remembered password enable the button at once.
        updateLoginButtonState()

        passwordLayout.editText!!.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // Act as if the button was tapped if the user hits "go"
                loginButton.performClick()
                return@setOnEditorActionListener true
            }
            false
        }

        // The provider logo is hidden in every layout, not just the provisioned one.
        val icon = view.findViewById<ImageView>(R.id.serviceProviderLogo)
        icon.visibility = View.GONE

        // Hide the account recovery options
        val hiddenViews = arrayOf(
            R.id.activateServiceButton,
            R.id.forgottenDetailsButton,
            R.id.forgottenDetailsText,
            R.id.phoneHelpdeskButton,
            R.id.resetAccountButton,
            R.id.phoneHelpdeskNoTelephonyText
        )
        hiddenViews.forEach {
            view.findViewById<View>(it).visibility = View.GONE
        }
    }

    /**
     * The menu-visibility callback stands in for whether the fragment is shown. While it is shown,
     * FLAG_SECURE keeps the password screen out of screenshots and screen recording, and the flag
     * is cleared when it is hidden. Before the fragment is attached, nothing is changed.
     */
    override fun setMenuVisibility(v: Boolean) {

        super.setMenuVisibility(v)

        if (activity != null) {
            if (v) {
                requireActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            } else {
                requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }

    fun attemptLogin(source: String) {
        // Hide the keyboard so it doesn't interfere with the UI.
        KeyboardUtil.hideKeyboard(requireActivity())

        if (!imSettings.determineImEnabled()) {
            LOG.log("IM is not enabled when we tried to sign in", 6)
            return
        }

        // Trims every character up to and including a space, which covers control characters as
        // well as spaces. The password is used exactly as typed.
        var chatAddress = chatAddressLayout.editText!!.text.toString().trim { it <= ' ' }
        val password = passwordLayout.editText!!.text.toString()

        // The address is logged only through ChatAddressFormatter.
        LOG.debug("$source: ${ChatAddressFormatter.format(chatAddress)}")

        val imDomain = "@${ppsData?.imDomain}"

        // Only add "@imDomain" when the domain is enforced
        if (!chatAddress.contains("@") && imEnforceDomain) {
            chatAddress = "$chatAddress$imDomain"
        }

        // In the provisioning case, address checks and credential storage are both skipped and the
        // sign-in request is sent straight away.
        val validAddress = if (!imSettings.isCommPortalProvisioning) {
            SmsAddressValidator.isValid(chatAddress) && (!imEnforceDomain || chatAddress.endsWith(
                imDomain
            ))
        } else {
            true
        }

        if (validAddress) {
            if (!imSettings.isCommPortalProvisioning) {
                // The credentials are stored before the IM_LOGIN intent is sent.
                loginStore.setPassword(password)
                loginStore.setAddress(chatAddress)
            }

            // Ask the engine to sign in; the result arrives through loginResultReceiver.

            loginButton.isEnabled = false
            LOG.log("Show Sign In Progress Dialog", 4)

            // bring up sign-in progress dialog
            signInProgressDialog = SignInProgressDialog();
            showDialog(signInProgressDialog!!)

            // Marked as user driven, unlike the automatic sign-in started from onCreate.
            val signInIntent = Intent(context, AppService::class.java)
            signInIntent.action = "com.cysadex.cp.SonicNet_724.im.IM_LOGIN"
            signInIntent.putExtra("user driven login", true)
            requireContext().startService(signInIntent)

        } else {
            // the address was not valid, show the dialog
            showDialog(InvalidAddressDialog())
            return
        }
    }

    /**
     * The button is enabled when the account is provisioned, or when both fields hold text. Fields
     * are not trimmed, so an address of "  " with any password still enables it.
     */
    fun updateLoginButtonState() {
        loginButton.isEnabled =
            imSettings.isCommPortalProvisioned(ppsData) ||
                    ((chatAddressLayout.editText!!.text.isNotEmpty()) &&
                            passwordLayout.editText!!.text.isNotEmpty())
    }

    /**
     * Use this instead of the normal show method for showing dialogs. This
     * will remove any dialog that is already being shown, so only one is
     * added at a time.
     *
     * @param dialog The dialog which you wish to show.
     */
    fun showDialog(dialog: BaseDialogFragment) {
        // Any fragment tagged "dialog" is removed in the same transaction that shows the new one,
        // so a new progress dialog replaces an older one. The failure dialog uses its own tag, so
        // this method does not remove it.
        val fm = requireActivity().supportFragmentManager
        val ft = fm.beginTransaction()
        val prev = fm.findFragmentByTag("dialog")
        if (prev != null) {
            ft.remove(prev)
        }

        dialog.show(ft, "dialog")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache when the view goes, so entries are not kept past the view's lifetime.
        onClearCache()
    }

    /**
     * The base class is given the login result action. onReceive still checks the action and the
     * extra, and it ignores any intent that lacks either.
     */
    private inner class LoginResultReceiver :
        ActionBroadcastReceiver("com.cysadex.cp.SonicNet_724.im.result.LOGIN") {

        override fun onReceive(context: Context, intent: Intent) {

            if ("com.cysadex.cp.SonicNet_724.im.result.LOGIN" == intent.action) {
                if (intent.hasExtra("login result")) {
                    // The safe cast gives null when the extra is not a ResultCode. Null is not
                    // SUCCESS, so it takes the failure path and is reported as
                    // ServiceResult.NoResult.
                    val result = intent.extras!!.getSerializable("login result") as? ResultCode
                    val activity = requireActivity()

                    if (result == ResultCode.SUCCESS) {
                        LOG.log("Successfully signed in to IM", 4)


                        getAnalytics().tracker.logEvent("User - IM - Log in", mapOf(
                                "Result" to "Success",
                                "Remember password" to ResourceOverrides.toAnalyticsValue(rememberPassword.isChecked)
                        ))

                        getEventTracker().trackEvent("IM sign in")

                        get<LatestEventTimeStore>().recordEventTime(
                            "CHAT_LOGIN_TIME",
                            System.currentTimeMillis()
                        )

                        // Clears the signed-out flag in the account store after a successful
                        // sign-in.
                        loginStore.setSignedOut(false)

                        val activityFragmentManager =
                            activity.supportFragmentManager

                        // This transaction is committed only when a progress dialog exists;
                        // otherwise it is left unused.
                        val ft: FragmentTransaction
                        ft = activityFragmentManager.beginTransaction()

                        // get rid of "Signing in..." dialog
                        if (signInProgressDialog != null) {
                            ft.remove(signInProgressDialog!!)
                            ft.commit()
                        }

                        // Opens the chat tab and then finishes the hosting activity, so the login
                        // screen is not left on the back stack.
                        ImListClassProvider.launch(
                            activity,
                            DialerTab.CHAT,
                            0
                        )

                        activity.finish()

                    } else {
                        LOG.log("Error signing in to IM: $result", 5)

                        ResourceOverrides.logImLoginFailure(getAnalytics().tracker,
                            result?.serviceResult ?: ServiceResult.NoResult, rememberPassword.isChecked)

                        getEventTracker().trackEvent("IM sign in error")

                        // attemptLogin disabled the button, so its state is recomputed here to
                        // allow a retry.
                        updateLoginButtonState()

                        // Hide sign in progress dialog
                        val ft = activity.supportFragmentManager.beginTransaction()
                        if (signInProgressDialog != null) {
                            LOG.log("Hide Sign In Progress Dialog", 4)
                            ft.remove(signInProgressDialog!!)
                        }

                        val dialog = LoginFailedDialogFragment();

                        val args = Bundle();
                        args.putSerializable("ChatLoginResult", result)
                        dialog.setArguments(args);
                        // The failure dialog is given this fragment as its target, and the result
                        // code goes in its arguments.
                        dialog.setTargetFragment(this@LoginFragment, 0);
                        dialog.show(ft, "ChatLoginErrorDialogFragment");
                    }
                }
            }
        }

    }

    //Cache of previously retrieved objects. We wipe this when the view is destroyed.
    private val cache = LinkedHashMap<Any, Any?>()

    /**
     * Called from onDestroyView.
     */
    fun onClearCache() {
        cache.clear()
    }

    /** The app's analytics: page views and, through its tracker, events. */
    private fun getAnalytics(): AnalyticsClient = get()

    /** The app's analytics events. */
    private fun getEventTracker(): Analytics2 = get()

    companion object Holder {
        @JvmField val LOG = Logger2(LoginFragment::class.java)
    }

    /** Signs in with the entered details; [source] says what started it, for the log. */
    fun signIn(source: String) = attemptLogin(source)

    /** The provisioned account's Sign In button (enableChatAndSms). */
    override fun startSignIn(reason: String) = attemptLogin(reason)
}
