/*
 * Drives the call groups screen from the settings home against a stub server seeded with one
 * group, Sales, that has two members and one of them logged in. The group's row and its member
 * summary come from the server, the row's switch logs the user in on the server and updates the
 * summary, and a tap on the row opens the members screen. setUp seeds the group before signing in,
 * so the group exists when the screens load, and tearDown closes the server after each test.
 */
package com.cysadex.settings.mlhg.callgroups

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import com.cysadex.settings.SignIn
import com.cysadex.settings.frontend.SettingsActivity
import com.cysadex.settings.frontend.SettingsView
import com.cysadex.settings.idleUntil
import com.cysadex.settings.mlhg.groupmembers.CallGroupMembersActivity
import com.cysadex.stubserver.StubServer
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallGroupsActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = SignIn.start()
        // The signed-in number is the member Me, logged out, and Ann is logged in, which gives the
        // summary 2 members, 1 logged in checked below.
        server.addCallGroup(SignIn.NUMBER, """{"name": "Sales", "groupType": "MLHG", "department": "Sales",
            "loggedIn": false, "loginLogoutSupported": true, "enabled": true, "members": [
            {"directoryNumber": "${SignIn.NUMBER}", "name": "Me", "loggedIn": false, "loginLogoutSupported": true, "subscriberType": "line"},
            {"directoryNumber": "01234567891", "name": "Ann", "loggedIn": true, "loginLogoutSupported": true, "subscriberType": "line"}]}""")
        SignIn.signIn()
    }

    @After
    fun tearDown() = server.close()

    /**
     * A RecyclerView creates its row views only during layout. Measuring and laying it out at a
     * fixed 1080 by 1920 pixels makes the rows that fit exist as children, which are then returned
     * in child order. This runs again on every check, so rows bound after a server answer are
     * seen.
     */
    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theGroupsAndMembersComeFromTheServerAndLoggingInToAGroupReachesIt() {
        // From the settings home's "Call groups" row.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Lets the settings screen finish the work it posted during startup before its row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle()
        settings.findViewById<SettingsView>(R.id.callGroupsView).root.performClick()
        // The click only records the start request, so the test takes that intent and builds the
        // call groups screen from it.
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(CallGroupsActivity::class.java.name, started.component!!.className)
        val groups = Robolectric.buildActivity(CallGroupsActivity::class.java, started).setup().get()
        val list = groups.findViewById<RecyclerView>(R.id.listOfCallGroups)
        // The group list arrives from the server after setup, so this waits for the single row.
        idleUntil { list.rows().size == 1 }
        assertEquals("Sales", list.rows()[0].text(R.id.callGroupName))
        assertEquals("2 members, 1 logged in", list.rows()[0].text(R.id.callGroupMembers))

        // Tapping the switch logs the user in to Sales. loggedIn reads the group back from the
        // stub server, so the checks see the server's state as well as the screen's.
        list.rows()[0].findViewById<SwitchCompat>(R.id.callGroupLoggedIn).performClick()
        fun loggedIn() = JsonParser.parseString(server.callGroup(SignIn.NUMBER, "Sales")).asJsonObject.get("loggedIn").asBoolean
        // Both must change: the server's flag, and the summary, where Me now logged in makes 2 of
        // 2.
        idleUntil { loggedIn() && list.rows()[0].text(R.id.callGroupMembers) == "2 members, 2 logged in" }
        assertEquals(true, loggedIn())
        assertEquals("2 members, 2 logged in", list.rows()[0].text(R.id.callGroupMembers))

        list.rows()[0].performClick()
        // The row click's start request is taken from the application's shadow, not the
        // activity's.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CallGroupMembersActivity::class.java.name, intent.component?.className)
        val members = Robolectric.buildActivity(CallGroupMembersActivity::class.java, intent).setup().get()
        val memberList = members.findViewById<RecyclerView>(R.id.listOfMlhgMembers)
        idleUntil { memberList.rows().size == 2 }
        assertEquals(listOf("Me", "Ann"), memberList.rows().map { it.text(R.id.mlhgMemberName) })
        // Both members read Logged in: Ann from the seed and Me from the switch tapped above.
        assertEquals(listOf("Logged in", "Logged in"), memberList.rows().map { it.text(R.id.mlhgMemberState) })
    }
}
