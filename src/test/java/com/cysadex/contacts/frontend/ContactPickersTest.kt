package com.cysadex.contacts.frontend

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysadex.cp.SonicNet_724.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactPickersTest {
    private val start = SignedInContacts(
        """{"givenName":"Alice","familyName":"Archer","workPhone":"+441234567890","cellPhone":"+447700900123"}""",
        """{"givenName":"Bob","familyName":"Baker","chatAddress":"bob@chat.test"}""")

    @After
    fun tearDown() = start.close()

    private fun rows(activity: Activity): List<View> {
        val list = generateSequence(listOf(activity.window.decorView)) { views ->
            views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<RecyclerView>().first()
        start.waitFor { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aNumberPickedOfSeveralAndAChatAddressReturnToTheCaller() {
        // Pick a number: one row for each of Alice's numbers; Bob, without one, is not listed.
        val numberPicker = Robolectric.buildActivity(ChooseContactNumberActivity::class.java).setup().get()
        val numberRows = rows(numberPicker)
        assertEquals(listOf("+441234567890", "+447700900123"), numberRows.map { it.text(android.R.id.text2) })
        numberRows[1].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(numberPicker).resultCode)
        assertEquals("+447700900123", shadowOf(numberPicker).resultIntent.getStringExtra("ContactNumber"))
        assertEquals("Alice Archer", shadowOf(numberPicker).resultIntent.getStringExtra("ContactNameKey"))
        assertTrue(numberPicker.isFinishing)

        // Pick a chat address: only Bob has one.
        val chatPicker = Robolectric.buildActivity(ChooseChatAddressActivity::class.java).setup().get()
        val chatRows = rows(chatPicker)
        assertEquals(listOf("Bob Baker"), chatRows.map { it.text(android.R.id.text1) })
        chatRows[0].performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(chatPicker).resultCode)
        assertEquals("bob@chat.test", shadowOf(chatPicker).resultIntent.getStringExtra("ChatAddress"))
        assertTrue(chatPicker.isFinishing)
    }
}
