/*
 * Runs the phone keypad screen. Buttons feed synthetic key events into a dial-string `EditText`,
 * and a text watcher keeps the action buttons, cursor and text colour in step. The host activity's
 * intent drives two paths. With the `make_immediate_call` extra, `onCreate` places the call and
 * `onCreateView` finishes the activity. Otherwise `onActivityCreated` pre-fills the field from a
 * `tel:` URI. Views are cached by id and cleared in `onDestroyView`, which matters because the
 * instance is retained across configuration changes.
 */
package max

import max.BaseLifecycleFragment as BaseFragment
import android.app.ActivityManager
import android.content.Intent
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.method.DialerKeyListener
import android.util.DisplayMetrics
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.main.frontend.BrandedBottomNavigation
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import max.Logger2 as Logger

// Logic for dialling a call - allows the user to enter a number and access a number of other
// call-related actions (e.g. add call)
class DialerFragment : BaseFragment() {
  /**
   * Created in `onActivityCreated` and released in `onDestroy`. It stays null under a monkey test
   * run or if creation fails, and digit clicks then play no tone.
   */
  private var toneGenerator: ToneGenerator? = null
  /**
   * Re-read from the system setting on every `onResume`.
   */
  private var dtmfToneEnabled: Boolean = false
  private lateinit var numberHelper: NumberHelper
  private lateinit var callOrTransferHelper: CallOrTransferHelper
  /**
   * This is the activity's own intent object, so clearing its data or removing its extra here
   * changes what the activity sees too.
   */
  private lateinit var intent: Intent
  /**
   * Captured once in `onCreate`. Later clearing of `intent.data` does not reset this field.
   */
  private var dataUri: Uri? = null

  private lateinit var displayMetrics: DisplayMetrics

  private val sourceViewModel: ContactResolver by inject()

  /** Where the call source label's source comes from. */
  private fun callSourceManager() = CallSourceManager(get())

  // Views looked up by id, cached until the view is destroyed.
  private var viewCache = mutableMapOf<Int, View>()
  override fun clearViewCache() {
    viewCache.clear()
  }

  /**
   * With `retainInstance` the fragment outlives its view. Without clearing, `findCachedView` would
   * hand back views from the destroyed hierarchy.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  // Find a view by its ID, from a cache if we have already found it
  fun findCachedView(id: Int): View? {
    // Misses are not cached, so a lookup made before the view exists returns null and later
    // lookups try again.
    var view: View? = viewCache[id]
    if (view == null) {
      view = this.view?.findViewById(id)
      if (view != null) viewCache[id] = view
    }
    return view
  }

  override fun addMenuProviders(menuHost: MenuHost) {
    // The provider is tied to the view lifecycle and shown only while the fragment is at least
    // RESUMED.
    menuHost.addMenuProvider(DialerMenuProvider(), viewLifecycleOwner, Lifecycle.State.RESUMED)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Retaining the instance means `onCreate` runs once across rotations, so the helpers and
    // `dataUri` persist.
    retainInstance = true
    numberHelper = get<NumberHelper> { parametersOf(requireBaseActivity()) }
    callOrTransferHelper = get<CallOrTransferHelper> { parametersOf(requireBaseActivity()) }

    intent = requireBaseActivity().intent
    dataUri = intent.data
    if (dataUri != null) {
      // The immediate-call path needs both a data URI and the extra. The fragment and activity are
      // then torn down in `onCreateView`.
      if (intent.getBooleanExtra("make_immediate_call", false)) {
        val dialString = dataUri!!.schemeSpecificPart
        // Clears the intent's data so later reads of it see nothing; the `dataUri` field still
        // holds the value.
        intent.data = null // Clear the intent data we've dealt with
        LOG.log(
            "Make immediate call to " + PhoneNumberFormatter.safelyRedactPhoneNumber(dialString), 4)
        callOrTransferHelper.callOrTransfer(dialString, null,
            CallerType.KEYPAD_DIALER, DialerTab.DIALER.name, this,
            false, null)
      }
    }
  }

  override fun onCreateView(inflater: LayoutInflater,
                   container: ViewGroup?,
                   savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    // This checks only the extra, not the data. Removing the extra first makes the teardown happen
    // once.
    if (intent.getBooleanExtra("make_immediate_call", false)) {
      intent.removeExtra("make_immediate_call")
      val supportFragmentManager: FragmentManager = requireBaseActivity().supportFragmentManager
      val transaction = supportFragmentManager.beginTransaction()
      transaction.remove(this)
      transaction.commit()
      requireBaseActivity().finish()
    }

    // Uses attachToRoot false because the fragment manager attaches the returned view itself.
    return inflater.inflate(R.layout.dialer_activity, container, false)
  }

  /**
   * The synthetic ACTION_DOWN goes through the field's `DialerKeyListener`, which inserts the
   * character. Callers pass `KEYCODE_0` plus the digit, so 5 becomes `KEYCODE_5`, 10 becomes
   * `KEYCODE_STAR` and 11 becomes `KEYCODE_POUND`.
   */
  fun sendDigitKey(view: View, keyCode: Int) {
    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    val event = KeyEvent(KeyEvent.ACTION_DOWN, keyCode)
    (findCachedView(R.id.dialedNumberView) as EditText).onKeyDown(keyCode, event)
  }

  inner class NumberButtonClickListener(val digit: Int): View.OnClickListener {
    override fun onClick(view: View) {
      LOG.logUserAction("Clicked number button")
      sendDigitKey(view, digit + KeyEvent.KEYCODE_0)
      // Clears any pressed state left on the delete button after a digit press.
      findCachedView(R.id.deleteButton)!!.isPressed = false
      if (dtmfToneEnabled && toneGenerator != null)
        // The same offset picks the tone: `TONE_DTMF_0` + 10 is `TONE_DTMF_S` (star) and + 11 is
        // `TONE_DTMF_P` (hash). Each tone lasts 100 ms.
        toneGenerator!!.startTone(ToneGenerator.TONE_DTMF_0 + digit, 100)
    }
  }

  override fun onDestroy() {
    toneGenerator?.release()
    toneGenerator = null
    super.onDestroy()
  }

  // Set up the labels and click handling of a dial pad button
  fun setupDialerButton(keycode: Int, view: View, numberId: Int, textId: Int, descId: Int? = null) {
    val numberTextView: TextView? = view.findViewById(R.id.dialer_button_number)
    if (numberTextView != null) {
      numberTextView.text = getString(numberId)
      // When given, `descId` replaces the spoken description, so star can show one string and
      // announce another.
      descId?.let { numberTextView.contentDescription = getString(descId) }
    }

    // Some digits don't have text
    val textTextView: TextView? = view.findViewById(R.id.dialer_button_text)
    if (textTextView != null) {
      val text = getString(textId)
      if (text.isNotEmpty()) {
        textTextView.text = text
        // Splitting into characters joined with ", " makes "ABC" read as "A, B, C", letter by
        // letter.
        val stripped = textTextView.text.toList()
        textTextView.contentDescription = stripped.joinToString()
      } else textTextView.visibility = View.GONE
    }

    // For the 1 key show the voicemail icon if there is a VM number defined
    if (keycode == 1) {
      val vmIcon: ImageView = view.findViewById(R.id.vm_icon)
      // The icon is shown only when the stored number is non-null and non-empty.
      val vmNumber = AppPrefs.getString("access number", false)
      val visible = vmNumber != null && vmNumber.isNotEmpty()
      if (!visible) LOG.log("no vm number - hide icon", 4)
      vmIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // The keycode doubles as the digit offset used in `sendDigitKey` and for the tone.
    view.setOnClickListener(NumberButtonClickListener(keycode))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.requestFocus()

    // Use the dial pad rather than the soft keyboard
    (findCachedView(R.id.dialedNumberView) as EditText).showSoftInputOnFocus = false

    (findCachedView(R.id.dialedNumberView) as EditText)
        .setKeyListener(object : DialerKeyListener() {
          // After the parent inserts the character, the whole text is re-set as a TTS spannable so
          // it is spoken as a phone number. `setTextKeepState` keeps the caret where it was.
          override fun onKeyDown(
              view: View?, editable: Editable?,
              keyCode: Int, event: KeyEvent): Boolean {
            val value = super.onKeyDown(view, editable, keyCode, event)
            (findCachedView(R.id.dialedNumberView) as EditText)
                .setTextKeepState(PhoneNumberUtils.createTtsSpannable(editable.toString()))
            return value
          }
        })

    (findCachedView(R.id.dialedNumberView) as EditText)
        .addTextChangedListener(TextWatchers.AfterTextWatcher {
          // Runs after every edit, including ones made by `sendDigitKey` and the `tel:` pre-fill.
          updateActionButtons()
          hideCursorWhenIdle()
          val rawNumber = it?.toString() ?: ""
          // Numbers that `NumberHelper` marks as native are shown in a different colour; every
          // other number resets to the normal colour.
          if (NumberHelper.isNativeNumber(rawNumber)) {
            LOG.log("Currently entered number " +
                PhoneNumberFormatter.safelyRedactPhoneNumber(rawNumber) +
                " to be called using native dialler - turn red", 4)
            (findCachedView(R.id.dialedNumberView) as EditText).setTextColor(
                ContextCompat.getColor(requireBaseActivity(), R.color.ctd_target_text_native_number))
          } else {
            (findCachedView(R.id.dialedNumberView) as EditText).setTextColor(
                ContextCompat.getColor(requireBaseActivity(), R.color.ctd_target_text))
          }
        })


    (findCachedView(R.id.dialedNumberView) as EditText)
        .setOnClickListener(CallClickHandler(this, 0))
    (findCachedView(R.id.dialedNumberView) as EditText)
        .setOnLongClickListener(LongClickListener(this))
    (findCachedView(R.id.dialedNumberView) as EditText)
        .setOnEditorActionListener(EditorActionListener())

    displayMetrics = DisplayMetrics()
    // Fills `displayMetrics` from the default display of the host window.
    requireBaseActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)

    // The 0 and 1 buttons are kept in locals because long-click listeners are attached to them
    // below.
    val _0 = view.findViewById<View>(R.id.dialer_button_0)
    val _1 = view.findViewById<View>(R.id.dialer_button_1)
    setupDialerButton(1, _1,
        R.string.dialer_1_button_number, R.string.dialer_1_button_text)
    setupDialerButton(2, view.findViewById(R.id.dialer_button_2),
        R.string.dialer_2_button_number, R.string.dialer_2_button_text)
    setupDialerButton(3, view.findViewById(R.id.dialer_button_3),
        R.string.dialer_3_button_number, R.string.dialer_3_button_text)
    setupDialerButton(4, view.findViewById(R.id.dialer_button_4),
        R.string.dialer_4_button_number, R.string.dialer_4_button_text)
    setupDialerButton(5, view.findViewById(R.id.dialer_button_5),
        R.string.dialer_5_button_number, R.string.dialer_5_button_text)
    setupDialerButton(6, view.findViewById(R.id.dialer_button_6),
        R.string.dialer_6_button_number, R.string.dialer_6_button_text)
    setupDialerButton(7, view.findViewById(R.id.dialer_button_7),
        R.string.dialer_7_button_number, R.string.dialer_7_button_text)
    setupDialerButton(8, view.findViewById(R.id.dialer_button_8),
        R.string.dialer_8_button_number, R.string.dialer_8_button_text)
    setupDialerButton(9, view.findViewById(R.id.dialer_button_9),
        R.string.dialer_9_button_number, R.string.dialer_9_button_text)
    setupDialerButton(0, _0, R.string.dialer_0_button_number,
        R.string.dialer_0_button_text)
    // Star is the only key with a separate spoken description.
    setupDialerButton(10, view.findViewById(R.id.dialer_button_star),
        R.string.dialer_star_button_number_displayed, R.string.dialer_star_button_text,
        R.string.dialer_star_button_number)
    setupDialerButton(11, view.findViewById(R.id.dialer_button_hash),
        R.string.dialer_hash_button_number, R.string.dialer_hash_button_text)

    _0.setOnLongClickListener(DigitLongClickListener(this, 0))
    _1.setOnLongClickListener(DigitLongClickListener2(this, 0))

    // Disabled until `onActivityCreated` and `onResume` enable it.
    findCachedView(R.id.callButton)!!.isEnabled = false
    findCachedView(R.id.callButton)!!.setOnClickListener(CallClickHandler(this, 1))

    findCachedView(R.id.deleteButton)!!.setOnClickListener(ClickHandler3(this, 1))
    findCachedView(R.id.deleteButton)!!.setOnLongClickListener(DeleteLongClickListener(this))

    view.findViewById<View>(R.id.dialer_button_star).setOnLongClickListener(DigitLongClickListener(this, 1))
    view.findViewById<View>(R.id.dialer_button_hash).setOnLongClickListener(DigitLongClickListener2(this, 1))

    updateActionButtons()

    // Disabled here after `updateActionButtons` has run, then enabled unconditionally in
    // `onActivityCreated`.
    findCachedView(R.id.addButton)!!.apply { isEnabled = false }
        .setOnClickListener(ClickDispatcher(this, 3))
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    findCachedView(R.id.callButton)!!.isEnabled = true
    findCachedView(R.id.addButton)!!.isEnabled = true

    // No tone generator is created during monkey test runs.
    if (!ActivityManager.isUserAMonkey()) {
      // Releases any generator from an earlier pass before creating a new one, since the retained
      // instance can pass through here again.
      toneGenerator?.release()
      toneGenerator = null
      try {
        // Create a tone generator on the DTMF stream at max volume.
        toneGenerator = ToneGenerator(AudioManager.STREAM_DTMF, 100)
      } catch (e: RuntimeException) {
        // Leaving it null makes digit clicks skip the tone rather than fail.
        LOG.error("Failed to get a tone generator", e)
        toneGenerator = null
      }
    }

    // Pre-fill the dialler with the number from a "tel:" URI.
    if (dataUri != null &&
        "tel" == dataUri!!.scheme &&
        (findCachedView(R.id.dialedNumberView) as EditText).length() == 0) {
      val dialString = dataUri!!.schemeSpecificPart
      LOG.log("Dialer pre-populated with number from intent " +
          PhoneNumberFormatter.safelyRedactPhoneNumber(dialString), 4)
      (findCachedView(R.id.dialedNumberView) as EditText).setText(PhoneNumberUtils.createTtsSpannable(dialString))
      (findCachedView(R.id.dialedNumberView) as EditText)
          .setSelection((findCachedView(R.id.dialedNumberView) as EditText).length())
      updateActionButtons()
      intent.data = null // Clear the intent data we've dealt with
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == 1) {
      // Only request code 1 is handled. A result code of 1 enables the call button, and any other
      // result code triggers a back press.
      if (resultCode == 1) {
        findCachedView(R.id.callButton)!!.isEnabled = true
      } else {
        requireBaseActivity().onBackPressed()
      }
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  override fun onResume() {
    try {
      // The call button is enabled whenever the dialer resumes. If the setting does not exist,
      // tones default to on.
      dtmfToneEnabled = Settings.System.getInt(requireBaseActivity().contentResolver, Settings.System.DTMF_TONE_WHEN_DIALING) == 1
    } catch (e: Settings.SettingNotFoundException) {
      dtmfToneEnabled = true
    }
    findCachedView(R.id.callButton)!!.isEnabled = true

    // Update the call source text.
    (findCachedView(R.id.sourceTextView) as TextView?)?.let { _ ->
      val sourceType = callSourceManager().currentSource()
      if (sourceType != null) {
        val ppsDataHolder = get<PpsDataHolder>()
        sourceViewModel.setSource(ppsDataHolder.currentValue())

        val presentPPSSourceAsNetworkForCDTOnly = AppConfig.getInstance().presentPpsSourceAsNetwork
        val sourceText = if (presentPPSSourceAsNetworkForCDTOnly && sourceType == CallSource.PPS)
          CallSource.NETWORK.getDisplayName(requireBaseActivity())
        else
          sourceType.getDisplayName(requireBaseActivity())


        (findCachedView(R.id.sourceTextView) as TextView).text = sourceText
      }
    }

    super.onResume()
    // Runs after `super.onResume()` so the caret check sees the field's current selection.
    hideCursorWhenIdle()
    // The bottom navigation is hidden while the dialer is resumed and restored in `onPause` under
    // the same condition.
    if (DisplayUtils.shouldHideBottomNavigation(requireContext())) {
      requireActivity().findViewById<BrandedBottomNavigation>(R.id.bottomNavigation).visibility = View.GONE
    }
  }

  override fun onPause() {
    super.onPause()
    if (DisplayUtils.shouldHideBottomNavigation(requireContext())) {
      requireActivity().findViewById<BrandedBottomNavigation>(R.id.bottomNavigation).visibility = View.VISIBLE
    }
  }

  /**
   * Using INVISIBLE rather than GONE keeps the buttons' layout space, so the keypad does not shift
   * when the first digit is typed.
   */
  fun updateActionButtons() {
    val isText = (findCachedView(R.id.dialedNumberView) as EditText).length() > 0
    findCachedView(R.id.addButton)!!.visibility = if (!isText) View.INVISIBLE else View.VISIBLE
    findCachedView(R.id.addButton)!!.isEnabled = isText
    findCachedView(R.id.deleteButton)!!.visibility = if (!isText) View.INVISIBLE else View.VISIBLE
    findCachedView(R.id.deleteButton)!!.isEnabled = isText
  }

  /**
   * Hides the cursor only when the caret is collapsed at the end. For "123" with selection 3..3
   * the cursor is hidden, and nothing here shows it again.
   */
  fun hideCursorWhenIdle() {
    val edit = findCachedView(R.id.dialedNumberView) as EditText
    val length = edit.length()

    if (length == edit.selectionStart && length == edit.selectionEnd) {
      edit.isCursorVisible = false
    }
  }

  companion object {
    @JvmField val LOG = Logger(DialerFragment::class.java)
  }

  // ---- what the keypad's long presses (DialerLongClickListener) use ----

  /** Places the dialer's calls. */
  fun getCallHelper(): NumberHelper = numberHelper

  /** Formats the voicemail access number before it is dialled. */
  @JvmField val numberFormatter: Lazy<NumberFormatter> = inject()

  /** The app's event log, where the dialer reports which of its features were used. */
  fun getUsageReporter(): SystemEventLogger = get()
}
