package com.cysadex.tutorial.frontend

import android.os.Bundle
import android.view.WindowManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.cysadex.cp.SonicNet_724.R
import max.AppPrefs
import max.BaseActivity
import max.CallerType
import max.Initializer
import max.Logger2 as Logger
import max.PhoneNumberFormatter

class MobileNumberEntryActivity : BaseActivity() {

  companion object {
    @JvmField val LOG = Logger(MobileNumberEntryActivity::class.java)
  }

  @JvmField var mobileNumber = ""
  @JvmField var isAppInitialization = false

  override val screen: CallerType
    get() = CallerType.MOBILE_NUMBER_ENTRY

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate, so this setup is done before BaseActivity's own onCreate.
    Initializer.init(this)
    super.onCreate(savedInstanceState)

    // If the Activity is relaunched, then restore mobileNumber from the savedInstanceState.
    savedInstanceState?.getString("mobilenumber")?.let {
      LOG.i("Mobile phone number=${PhoneNumberFormatter.redactPhoneNumber(it)}")
      mobileNumber = it
    }
    setContentView(R.layout.mobile_number_entry_activity)
    // Get the mobile number from AppPrefs.
    mobileNumber = AppPrefs.get("mobilenumber", "", true)
    findViewById<TextInputEditText>(R.id.mobileNumberEditText).setText(mobileNumber)

    // The keyboard stays hidden when the screen opens until the user taps the field.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

    findViewById<MaterialButton>(R.id.continueButton).setOnClickListener {
      finalizeMobileNumberEntry()
    }

    val intent = intent
    // Defaults to false when the launching intent has no such extra.
    isAppInitialization = intent.getBooleanExtra("IsAppInitialization", false)
  }

  private fun finalizeMobileNumberEntry() {
    val mobileNumberEditText = findViewById<TextInputEditText>(R.id.mobileNumberEditText)
    // The field is read at press time, so whatever is shown is stored, including an empty string.
    mobileNumber = mobileNumberEditText.text.toString()

    // log the number entered (but redact it) so that in a log we can see if a bad number
    // is being entered or if an empty number is being stored
    LOG.i("Mobile phone number=${PhoneNumberFormatter.redactPhoneNumber(mobileNumber)}")

    // save the phone number that we were given (if any)
    AppPrefs.set("mobilenumber", mobileNumber)

    onIsAppInitializedFalse()
    finish()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)

    // save the mobile number in the savedState, we may need it to restart ourselves during UI
    // settings changes
    outState.putString("mobilenumber", mobileNumber)
  }

  /** The view with [id] in this screen's layout, null when there is none. */
  fun findViewCached(id: Int): android.view.View? = findViewById(id)
}
