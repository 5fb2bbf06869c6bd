/*
 * Exercises the call manager settings pages end to end against the stub server that the SignedIn
 * rule provides, reading the server's stored call manager object by reflection to confirm what
 * each UI action sent. Work completes off the main thread, so each step clicks a view, idles the
 * main looper, and then polls with idleUntil until the server and the page agree; short sleeps let
 * late answers arrive before a further idle. Which page opens depends on the class of service,
 * which tests change on the server and then pull in by firing the periodic refresh alarm.
 */
package max

import android.app.Activity
import android.app.AlarmManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.cysadex.settings.frontend.CheckboxSettingsView
import com.cysadex.settings.frontend.SettingsView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import com.cysadex.settings.SignedIn
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.settings.idleUntil
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.cysadex.contacts.frontend.ChooseContactNumberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * One test per kind of page: the basic page and its edits, the enhanced page showing server
 * values, and the fallback when no named manager is allowed.
 */
@RunWith(RobolectricTestRunner::class)
class CallManagerSettingsTest {
    @get:Rule
    val signedIn = SignedIn()
    private val server get() = signedIn.server

    /**
     * Reads the private callManager field of the stub account; it is the object the server updates
     * and answers from, so tests read it to check requests and edit it to change what the page is
     * sent.
     */
    private fun serverCallManager(): JsonObject {
        val account = server.account(SignIn.NUMBER)
        return account.javaClass.getDeclaredField("callManager").apply { isAccessible = true }.get(account) as JsonObject
    }

    /**
     * Depth-first search returning the first EditText in the tree, or null when there is none.
     */
    private fun findEditText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEditText(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theCallManagerRowOpensTheBasicCallManagerWhoseChangesReachTheServer() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<SettingsView>(R.id.callManagerView).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as BcmFragment
        // Waits until the session marks its settings available before the page is used.
        idleUntil { page.session.settings().status.available }
        // The page shows what the server sent (its broadcast comes after the settings are kept).
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        page.binding.allowPriorityCallers.checkbox.performClick()
        // Waits for both the server's copy and the session's copy, so the asserts that follow see
        // a settled state.
        idleUntil { serverCallManager().get("allowPriorityCallers").asBoolean && page.session.settings().allowPriorityCallers() }

        assertEquals(true, serverCallManager().get("allowPriorityCallers").asBoolean)
        assertEquals(true, page.session.settings().allowPriorityCallers())

        // The forwarding number: its row asks for it, the server keeps its digits.
        page.requireView().findViewById<View>(R.id.forward_number_row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The row opens an AlertDialog, picked up as the latest dialog shown.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Its contact icon opens the number picker, whose number fills the box.
        dialog.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChooseContactNumberActivity::class.java.name, picker.intent.component?.className)
        // Answers the picker as a contact chooser would, with the number in the ContactNumber
        // extra.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("ContactNumber", "+44 1234 567890"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+44 1234 567890", findEditText(dialog.window!!.decorView)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until OK has put a non-empty forwarding number on the server.
        idleUntil { serverCallManager().get("forwardingNumber").asString.isNotEmpty() }

        // The expected value is the picked number with its spaces removed; the failure message
        // carries the server's requests and the latest toast to explain a mismatch.
        assertEquals(server.requests().toString() + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), "+441234567890", serverCallManager().get("forwardingNumber").asString)

        // The status and ring rows: each choice reaches the server and its row shows it chosen.
        for ((row, profile) in listOf(page.binding.statusDnd to "DND", page.binding.targetTogether to "RING_TOGETHER", page.binding.targetForward to "RING_FORWARD")) {
            // The row, not the radio button itself, is clicked.
            row.findViewById<View>(R.id.call_manager_status_row).performClick()
            val radio = row.findViewById<RadioButton>(R.id.call_manager_status_radio_button)
            // Each poll advances the main looper by 200 ms so delayed work on it runs, then checks
            // the server's profile and the radio.
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); serverCallManager().get("profile").asString == profile && radio.isChecked }
            assertEquals(profile, serverCallManager().get("profile").asString)
            assertEquals(true, radio.isChecked)
        }

        // Ring my phones: the ring list the server keeps, shown group by group for ring in order.
        // (First the last change's read-back answers, so no older read overwrites the list.)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // Edits under the object's monitor so the edit does not interleave with other code that
        // locks the same object.
        synchronized(serverCallManager()) {
            // Two groups: the first has no number and shows as the user's own phone, the second
            // has a number and a 30 second timeout, matching the lines checked below.
            serverCallManager().add("ringSteps", JsonParser.parseString("""[{"group":1,"timeout":20},{"number":"+441234567891","group":2,"timeout":30}]"""))
        }
        page.binding.targetOrder.findViewById<View>(R.id.call_manager_status_row).performClick()
        // Choosing ring in order must set the profile, enable the edit button and load both steps
        // before the list is opened.
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); serverCallManager().get("profile").asString == "RING_ORDER" && page.binding.editRingList.isEnabled && page.session.settings().ringSettings.steps.size == 2 }
        page.binding.editRingList.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The edit button replaces the content fragment with RingPhonesFragment.
        val ringList = activity.supportFragmentManager.findFragmentById(android.R.id.content) as RingPhonesFragment
        val text = { ringList.requireView().findViewById<TextView>(R.id.textDetails).text.toString() }
        idleUntil { text().contains("Second") }
        // The first four lines are fixed text; the fifth is checked only for a run of the second
        // group's digits.
        assertEquals(listOf("These phones ring in turn:", "First, for 20 seconds:", "Your phone", "Second, for 30 seconds:"), text().lines().take(4))
        assertTrue(text(), text().lines()[4].contains("1234"))

        // Back on the settings and in again: the page shows priority callers on, as the server keeps them, and sends nothing.
        activity.onBackPressed()
        // (The page's read-back answers before it is left.)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // The first back press returned from the ring list to the page; this one leaves the page
        // for the settings list.
        activity.onBackPressed()
        // Counts update posts to the call manager, so reopening the page can be shown to send
        // none.
        val updates = { server.requests().count { it.startsWith("POST /commportal/callmanager") } }
        val sent = updates()
        activity.findViewById<SettingsView>(R.id.callManagerView).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = activity.supportFragmentManager.findFragmentById(android.R.id.content) as BcmFragment
        idleUntil { again.binding.allowPriorityCallers.isChecked() }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(again.binding.allowPriorityCallers.isChecked())
        // Opening the page again only reads; the count of updates is unchanged.
        assertEquals(sent, updates())
    }

    @Test
    fun theEnhancedCallManagerShowsTheServersForwardOnNoAnswerAndSendsNothing() {
        // The account moves to the enhanced call manager, forwarding calls not answered (set from another
        // device); the app's periodic refresh reads the class of service again.
        server.putObject(SignIn.NUMBER, "ClassOfService", """{"isECMAllowed":true}""")
        serverCallManager().addProperty("forwardOnNoAnswer", true)
        serverCallManager().addProperty("forwardingNumber", "+441234567890")
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        // Fires the one scheduled alarm whose intent carries PeriodicRefreshScheduler.ACTION;
        // single fails the test if there is none or more than one.
        alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == PeriodicRefreshScheduler.ACTION })
        // The FeatureService in the Koin container holds the class of service the refresh read;
        // once it allows ECM the page will open in enhanced form.
        idleUntil { GlobalContext.get().get<FeatureService>().classOfService()?.isECMAllowed == true }

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<SettingsView>(R.id.callManagerView).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With ECM allowed, the call manager row opens EcmSettingsFragment.
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as EcmSettingsFragment
        val forwardOnNoAnswer = page.requireView().findViewById<CheckboxSettingsView>(R.id.ecm_forward_no_answer)
        idleUntil { forwardOnNoAnswer.isChecked() }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(forwardOnNoAnswer.isChecked())
        // No POST to the call manager: showing the server's values must not write them back.
        assertEquals(listOf<String>(), server.requests().filter { it.startsWith("POST /commportal/callmanager") })
    }

    @Test
    fun aServiceWithNoNamedCallManagerOpensTheBusinessNumbersPage() {
        // The class of service allows none of the basic, enhanced or mobile call managers.
        server.putObject(SignIn.NUMBER, "ClassOfService", """{"isBCMAllowed":false}""")
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.scheduledAlarms.single { shadowOf(it.operation).savedIntent.action == PeriodicRefreshScheduler.ACTION })
        idleUntil { GlobalContext.get().get<FeatureService>().classOfService()?.isBCMAllowed == false }

        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<SettingsView>(R.id.callManagerView).root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With BCM disallowed, the row opens CallManagerFragmentC.
        assertTrue(activity.supportFragmentManager.findFragmentById(android.R.id.content) is CallManagerFragmentC)
    }
}
