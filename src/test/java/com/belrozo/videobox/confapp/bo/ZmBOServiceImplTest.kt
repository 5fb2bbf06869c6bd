/*
 * Checks how ZmBOServiceImpl passes received messages to the listeners on its static list through
 * onUserStatusChanged. Only messages from the meeting module whose payload is an od2 are
 * delivered, as the same objects and in sending order. A listener registered twice is called once
 * per message. tearDown unregisters the listener after every test, because the list is static and
 * would otherwise keep an earlier test's listener.
 */
package com.belrozo.videobox.confapp.bo

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import us.zoom.module.ZmModules
import us.zoom.module.data.types.ZmMeetingExternalMsgType
import us.zoom.proguard.od2
import us.zoom.proguard.s41

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZmBOServiceImplTest {

    private val received = ArrayList<od2>()
    private val listener = object : IBOExternalEvent {
        override fun onUserStatusChanged(data: od2) {
            received.add(data)
        }
    }

    @After
    fun tearDown() {
        ZmBOServiceImpl.unregisterExternalListener(listener)
    }

    @Test
    fun forwardsBoMessagesFromMeetingToListenersOnly() {
        ZmBOServiceImpl.registerExternalListener(listener)
        val service = ZmBOServiceImpl()
        val meeting = ZmModules.MODULE_MEETING.ordinal
        val cohost = ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_USER_ASSIGNCOHOST.ordinal
        val moderator = ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_BO_MODERATOR_CHANGED.ordinal

        val first = od2(cohost, 7L)
        val second = od2(moderator, 9L)
        service.onMessageReceived(s41(meeting, cohost, first))
        service.onMessageReceived(s41(meeting, moderator, second))
        // Not from the meeting module, wrong payload, or null: not forwarded.
        service.onMessageReceived(s41(ZmModules.MODULE_BO.ordinal, cohost, od2(cohost, 1L)))
        service.onMessageReceived(s41(meeting, cohost, "not od2"))
        // A null payload with the meeting module and a valid type must not be delivered either.
        service.onMessageReceived(s41<od2?>(meeting, moderator, null))

        // Of the five messages sent, only the two meeting-module od2 messages arrive, in the order
        // they were sent.
        assertEquals(listOf(first, second), received)
        assertEquals(9L, received[1].b())

        ZmBOServiceImpl.unregisterExternalListener(listener)
        // Once the listener is unregistered, even a valid message no longer reaches it.
        service.onMessageReceived(s41(meeting, cohost, od2(cohost, 3L)))
        assertEquals(2, received.size)
    }

    @Test
    fun listenerRegisteredTwiceIsNotifiedOnce() {
        ZmBOServiceImpl.registerExternalListener(listener)
        // Registering the same listener a second time adds no second delivery.
        ZmBOServiceImpl.registerExternalListener(listener)
        val cohost = ZmMeetingExternalMsgType.EXT_MSG_USER_CMD_USER_ASSIGNCOHOST.ordinal
        ZmBOServiceImpl().onMessageReceived(s41(ZmModules.MODULE_MEETING.ordinal, cohost, od2(cohost, 5L)))
        assertEquals(1, received.size)
    }
}
