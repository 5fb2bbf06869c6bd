/*
 * Drives IMProcessor against a live prosody server on the loopback address. The server script runs
 * once per class, and setUp writes the host and port to the device prefs before any processor
 * connects. Each test signs in one or more processors through signIn, which records them so
 * tearDown logs every one out. send stores a pending outgoing row and then waits on sendMessage's
 * callback. Arrival is seen only by polling the conversation provider through query, awaitReceived
 * and awaitRow. Every processor writes to the same provider, so the receiver's copy of a message
 * lies under the sender's conversation id.
 */
package max

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import com.cysadex.im.IMProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The chat engine against a real XMPP server: prosody on 127.0.0.1, set up by .ci/prosody.sh
 * (domain chat.test, SMS gateway domain sms.chat.test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatEngineTest {

    private lateinit var context: Context
    /**
     * Every processor that signIn makes, including those whose sign-in fails, so tearDown reaches
     * them all.
     */
    private val processors = ArrayList<IMProcessor>()

    companion object {
        const val DOMAIN = "chat.test"

        @BeforeClass
        @JvmStatic
        fun startProsody() {
            // Walks up from the working directory until a folder holding .ci/prosody.sh is found,
            // so the tests run from the module or from the repository root.
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null && !File(dir, ".ci/prosody.sh").isFile) {
                dir = dir.parentFile
            }
            // dir is null only when the walk passed the filesystem root without finding the
            // script.
            assertNotNull(".ci/prosody.sh not found", dir)
            val process = ProcessBuilder("bash", File(dir, ".ci/prosody.sh").path).inheritIO().start()
            // exitValue throws while the process is still running, so the timeout check must come
            // first.
            assertTrue(process.waitFor(120, TimeUnit.SECONDS))
            assertEquals("prosody.sh", 0, process.exitValue())
        }
    }

    @Before
    fun setUp() {
        context = RuntimeEnvironment.getApplication()
        // AppPrefs must be initialised before devicePrefs is used; commit writes synchronously, so
        // the host and port are stored before a connection reads them.
        AppPrefs.init(context)
        // The provisioned server for the chat domain.
        AppPrefs.devicePrefs.edit()
            .putString(IMProcessor.PREF_SERVER_HOST, "127.0.0.1")
            .putString(IMProcessor.PREF_SERVER_PORT, System.getenv("PROSODY_C2S_PORT") ?: "5222")
            .commit()
    }

    @After
    fun tearDown() = processors.forEach { it.logout() }

    /** What COMPLETE_IM_LOGIN does with the address and password it carries. */
    private fun signIn(address: String, password: String): Pair<IMProcessor, ResultCode> {
        // The account store wraps the system AccountManager for the Robolectric application.
        val processor = IMProcessor(context, ImAccount(AccountStore(android.accounts.AccountManager.get(context))))
        processors.add(processor)
        processor.loginData = Bundle().apply {
            putString("user_name", address)
            putString("password", password)
        }
        // createConnection must come before connectAndLogin. The processor is returned with the
        // result, so a failed sign-in can still be checked with isLoggedIn.
        processor.createConnection()
        return Pair(processor, processor.connectAndLogin())
    }

    /** What SEND_MESSAGE does: store the outgoing row as pending, then send it. */
    private fun send(from: IMProcessor, to: String, conversationId: String, text: String, sendAs: Int): Pair<Long, ResultCode> {
        // dir 1 marks an outgoing row and dir 0 a received one. Sending with sendAs 3 stores type
        // 5, the type a received SMS has, and any other sendAs stores type 0.
        val values = ContentValues().apply {
            put("remote_jid", to)
            put("dir", 1)
            put("text", text)
            put("date", System.currentTimeMillis())
            put("delivery_state", 2)
            put("type", if (sendAs == 3) 5 else 0)
        }
        // The insert answers a Uri whose last path segment is the new row id; a null Uri fails the
        // test here.
        val id = from.conversationStore().insert(conversationId, values)!!.lastPathSegment!!.toLong()
        val done = CountDownLatch(1)
        var result: ResultCode? = null
        // sendMessage reports through a callback, so the latch holds the test until it runs; after
        // 10 seconds with no call the assertion fails.
        from.sendMessage(arrayOf(to), conversationId, text, id, true, sendAs) { result = it; done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return Pair(id, result!!)
    }

    /**
     * Reads only the first matching row and gives null when none matches; use closes the cursor
     * either way.
     */
    private fun <T> query(conversationId: String, selection: String, args: Array<String>, read: (Cursor) -> T): T? =
        context.contentResolver.query(IMProvider.conversationUri(conversationId), null, selection, args, null)!!.use {
            if (it.moveToFirst()) read(it) else null
        }

    /** Waits for a received message with this text in the conversation; gives its type. */
    private fun awaitReceived(conversationId: String, text: String): Int {
        val deadline = System.currentTimeMillis() + 10000
        while (System.currentTimeMillis() < deadline) {
            query(conversationId, "dir = 0 AND text = ?", arrayOf(text)) { it.getInt(it.getColumnIndexOrThrow("type")) }
                ?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no message \"$text\" received in $conversationId")
    }

    /**
     * Gives null when no row has this id.
     */
    private fun deliveryState(conversationId: String, id: Long): Int? =
        query(conversationId, "_id = ?", arrayOf(id.toString())) { it.getInt(it.getColumnIndexOrThrow("delivery_state")) }

    @Test
    fun signInWithTheRightPasswordAndNotWithAWrongOne() {
        val (good, goodResult) = signIn("alice@$DOMAIN", "alicepass")
        assertSame(ResultCode.SUCCESS, goodResult)
        assertTrue(good.isLoggedIn)
        assertEquals("alice@$DOMAIN", good.user)

        // The second processor tries the same address with a wrong password; a failed sign-in must
        // give ERROR_AUTHENTICATION and leave the processor logged out.
        val (bad, badResult) = signIn("alice@$DOMAIN", "not-her-password")
        assertSame(ResultCode.ERROR_AUTHENTICATION, badResult)
        assertFalse(bad.isLoggedIn)
    }

    @Test
    fun messageSentByOneAccountIsStoredAsReceivedByTheOther() {
        val (alice, aliceResult) = signIn("alice@$DOMAIN", "alicepass")
        val (bob, bobResult) = signIn("bob@$DOMAIN", "bobpass")
        assertSame(ResultCode.SUCCESS, aliceResult)
        assertSame(ResultCode.SUCCESS, bobResult)
        // The nanoTime suffix makes the text unique, so a row left by another test cannot satisfy
        // the lookup.
        val text = "Hello Bob " + System.nanoTime()

        val (id, result) = send(alice, "bob@$DOMAIN", "bob@$DOMAIN", text, 1)

        assertSame(ResultCode.SUCCESS, result)
        // Once the callback reports success, alice's row in the conversation with bob has moved
        // from pending to sent.
        assertEquals(ConversationStore.DELIVERY_SENT, deliveryState("bob@$DOMAIN", id))
        // Bob's copy sits under alice's address, as a plain chat row of type 0.
        assertEquals(0, awaitReceived("alice@$DOMAIN", text))
        assertTrue(bob.isLoggedIn)
    }

    @Test
    fun smsGoesToTheGatewayAndItsReplyIsAnSmsConversation() {
        val number = "07700900123"
        val (alice, aliceResult) = signIn("alice@$DOMAIN", "alicepass")
        // The gateway is an ordinary account on the sms subdomain.
        val (gateway, gatewayResult) = signIn("$number@sms.$DOMAIN", "smspass")
        assertSame(ResultCode.SUCCESS, aliceResult)
        assertSame(ResultCode.SUCCESS, gatewayResult)
        val text = "Text to a phone " + System.nanoTime()

        // To the gateway address, but the conversation id is the bare number, as conversationIdFor
        // gives for that address.
        val (id, result) = send(alice, "$number@sms.$DOMAIN", number, text, 3)

        assertSame(ResultCode.SUCCESS, result)
        assertEquals(ConversationStore.DELIVERY_SENT, deliveryState(number, id))
        // The gateway got it from alice, as a chat message.
        assertEquals(0, awaitReceived("alice@$DOMAIN", text))
        // The phone's answer lands in alice's conversation with the number, as an SMS.
        val reply = "Reply from the phone " + System.nanoTime()
        // The gateway answers as a plain chat message (sendAs 1).
        assertSame(ResultCode.SUCCESS, send(gateway, "alice@$DOMAIN", "alice@$DOMAIN", reply, 1).second)
        // Because the sender is a gateway address, alice's processor files the reply under the
        // number and marks it type 5, though it was sent as type 0.
        assertEquals(5, awaitReceived(number, reply))
    }

    @Test
    fun groupChatMessageReachesTheInvitedParticipant() {
        val (alice, aliceResult) = signIn("alice@$DOMAIN", "alicepass")
        val (bob, bobResult) = signIn("bob@$DOMAIN", "bobpass")
        assertSame(ResultCode.SUCCESS, aliceResult)
        assertSame(ResultCode.SUCCESS, bobResult)

        // create gives the room's address, or null when the room is not made.
        val room = alice.groupChat.create("Team")
        assertNotNull(room)
        assertTrue(room!!.endsWith("@conference.$DOMAIN"))
        assertSame(ResultCode.SUCCESS, alice.groupChat.invite(room, arrayOf("bob@$DOMAIN")))
        // bob accepts by joining
        val deadline = System.currentTimeMillis() + 10000
        // The loop ends on join or after 10 seconds; the assertion below then fails if bob never
        // joined.
        while (bob.groupChat.get(room)?.isJoined != true && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        assertTrue(bob.groupChat.get(room)!!.isJoined)
        // Only the owner makes members of the members-only room: bob's invite is refused.
        assertNotSame(ResultCode.SUCCESS, bob.groupChat.invite(room, arrayOf("01234567890@$DOMAIN")))
        val text = "Hello team " + System.nanoTime()

        // sendAs 2, with the room as both recipient and conversation id.
        val (id, result) = send(alice, room, room, text, 2)

        assertSame(ResultCode.SUCCESS, result)
        assertEquals(ConversationStore.DELIVERY_SENT, deliveryState(room, id))
        assertEquals(0, awaitReceived(room, text))
        // The received row's remote_jid holds the sender's bare address, not the room's.
        assertEquals("alice@$DOMAIN", query(room, "dir = 0 AND text = ?", arrayOf(text)) { it.getString(it.getColumnIndexOrThrow("remote_jid")) })
    }

    @Test
    fun aContactSeesThePresenceTheUserSets() {
        val (alice, aliceResult) = signIn("alice@$DOMAIN", "alicepass")
        val (bob, bobResult) = signIn("bob@$DOMAIN", "bobpass")
        assertSame(ResultCode.SUCCESS, aliceResult)
        assertSame(ResultCode.SUCCESS, bobResult)
        assertSame(ResultCode.SUCCESS, alice.addContact("bob@$DOMAIN", "Bob"))

        // setPresence reports success once the state is sent; alice sees it only later, hence the
        // polling loop below.
        assertSame(ResultCode.SUCCESS, bob.setPresence(PresenceState.PRESENCE_MEETING))

        val deadline = System.currentTimeMillis() + 10000
        while (alice.getPresence("bob@$DOMAIN") != PresenceState.PRESENCE_MEETING && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        assertSame(PresenceState.PRESENCE_MEETING, alice.getPresence("bob@$DOMAIN"))
        // An address that is not in the roster reads as PRESENCE_NOT_A_BUDDY.
        assertSame(PresenceState.PRESENCE_NOT_A_BUDDY, alice.getPresence("nobody@$DOMAIN"))
    }

    @Test
    fun fileSentToAnOnlineContactIsSavedWhenAccepted() {
        val (alice, aliceResult) = signIn("alice@$DOMAIN", "alicepass")
        val (bob, bobResult) = signIn("bob@$DOMAIN", "bobpass")
        assertSame(ResultCode.SUCCESS, aliceResult)
        assertSame(ResultCode.SUCCESS, bobResult)
        assertSame(ResultCode.SUCCESS, alice.addContact("bob@$DOMAIN", "Bob"))
        val deadline = System.currentTimeMillis() + 10000
        // The offer goes to an online contact, so the test waits up to 10 seconds for bob to show
        // online; a timeout does not fail here.
        while (alice.getPresence("bob@$DOMAIN") != PresenceState.PRESENCE_ONLINE && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
        }
        val content = "minutes of the meeting " + System.nanoTime()
        val file = File(context.cacheDir, "minutes.txt").apply { writeText(content) }

        assertSame(ResultCode.SUCCESS, alice.sendFile("bob@$DOMAIN", file))

        // bob sees the offer in his conversation with alice, and accepts it
        val offered = awaitRow("alice@$DOMAIN", "dir = 0 AND type = 4 AND file_state = 0") { it.getLong(it.getColumnIndexOrThrow("_id")) }
        // Acceptance names the offered row by its id.
        assertSame(ResultCode.SUCCESS, bob.receiveFile("alice@$DOMAIN", offered))
        // file_state 1 is reached once file_path is set.
        val saved = awaitRow("alice@$DOMAIN", "_id = $offered AND file_state = 1") { it.getString(it.getColumnIndexOrThrow("file_path")) }
        assertEquals(content, File(saved).readText())
        assertEquals("minutes.txt", File(saved).name)
        // Selecting file_state != 0 returns alice's row as soon as it leaves the offered state, so
        // any state other than 1 fails at once rather than waiting.
        assertEquals(1, awaitRow("bob@$DOMAIN", "dir = 1 AND type = 4 AND file_state != 0") { it.getInt(it.getColumnIndexOrThrow("file_state")) })
    }

    /**
     * Polls for up to 15 seconds with no selection arguments, so any value has to be written into
     * the selection text, as in "_id = $offered".
     */
    private fun <T> awaitRow(conversationId: String, selection: String, read: (Cursor) -> T): T {
        val deadline = System.currentTimeMillis() + 15000
        while (System.currentTimeMillis() < deadline) {
            query(conversationId, selection, arrayOf(), read)?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("no row $selection in $conversationId")
    }
}
