/*
 * Checks under Robolectric that renaming the first listed phone sticks: sign in, open the screen,
 * click the first row, type into the edit dialog's name box, confirm, then build a second screen
 * and read its first row.
 */
package com.cysadex.ctd.frontend

import android.content.DialogInterface
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** My phones: tapping a phone opens its edit dialog; the name saved there is what the screen shows next time. */
@RunWith(RobolectricTestRunner::class)
class CallbackNumbersActivityTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own server, which
     * tearDown closes.
     */
    private val server = SignIn.start()

    @After
    fun tearDown() = server.close()

    @Test
    fun tappingAPhoneEditsItsName() {
        SignIn.signIn()
        val screen = Robolectric.buildActivity(CallbackNumbersActivity::class.java).setup().get()
        // Robolectric doesn't lay out list rows on its own; populateItems creates them so that
        // getChildAt(0) returns a row.
        shadowOf(screen.listView).populateItems()
        screen.listView.getChildAt(0).performClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.my_phones_name_entry_box)!!.setText("Desk")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val again = Robolectric.buildActivity(CallbackNumbersActivity::class.java).setup().get()
        shadowOf(again.listView).populateItems()
        assertEquals("Desk", again.listView.getChildAt(0).findViewById<TextView>(android.R.id.text1).text.toString())
    }
}
