/*
 * Exercises the service-indication client against a local test server that holds one account. It
 * covers versioned reads, writes the server then holds, per-identity objects, error statuses
 * against returned errors, parse failures, login and password change, and the name-based object
 * calls. The access URL is written to the branding preferences before the service is built, so
 * requests go to the test server. Most tests log in first and pass the returned cookie to each
 * call that takes one.
 */
package com.cysadex.network

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.cysadex.network.si.responses.SIObjectIdentity
import com.cysadex.network.si.responses.SIResponseAdditionalIdentityList
import com.cysadex.network.si.responses.SIResponseICM
import com.cysadex.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import max.CallResult
import max.CallerIdSetting
import max.CallerIdVersion
import max.JsonFormatException
import max.ObjectManager
import max.JsonParser
import max.ServiceIndicationRequest
import max.ServiceIndicationRequest.ApiVersion
import max.ServiceIndicationRequest.RequestVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Config swaps in a plain Application, so the app's own application class is not created for
 * these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServiceIndicationTest {

    private lateinit var server: StubServer
    private lateinit var service: CommPortalService

    /**
     * Lists three API versions, each paired with the class its response is parsed into.
     */
    private val identities = ServiceIndicationRequest(
        "AdditionalIdentities",
        RequestVersion(ApiVersion("8.0"), SIResponseAdditionalIdentityList.V1::class.java),
        RequestVersion(ApiVersion("9.2"), SIResponseAdditionalIdentityList.V2::class.java),
        RequestVersion(ApiVersion("10.1"), SIResponseICM.V1::class.java)
    )

    @Before
    fun startServer() {
        server = StubServer()
        // The same account is reached by its email address and by its number in the logins below.
        server.addAccount("01234567890", "user@example.com", "password1", "1234")
        server.putObject("01234567890", "AdditionalIdentities",
            """{"identities":[{"number":"07700900123","callerIdOverride":true}]}""")
        val prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("branding", Context.MODE_PRIVATE)
        // As the CDAP branding stores it.
        prefs.edit().putString(CommPortalService.ACCESS_URL_KEY, server.commPortalUrl()).commit()
        service = CommPortalService(CommPortalApi(), JsonParser(), prefs)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun readsTheObjectInTheNewestVersionTheServerHasAndDecryptsItsContents() = runBlocking {
        val cookie = service.login("user@example.com", "password1")

        // The final true asks for errors to come back in the response. The unknown-object test
        // shows that false gives an error status instead.
        val response = getServiceIndicationContinuation(identities.parameters(), identities, service, true, cookie)

        val list = response.first() as SIResponseAdditionalIdentityList.V2
        assertEquals("07700900123", list.identities!![0].number)
        assertEquals(true, list.identities!![0].callerIdOverride)
        // Version 9.2 is the one requested, which matches the V2 class the first object was parsed
        // into.
        assertTrue(server.requests().any {
            it.startsWith("GET /commportal/data.js?data=AdditionalIdentities&version=9.2&returnErrors=true")
        })
    }

    @Test
    fun writtenObjectIsWhatTheServerHoldsAndReadsBack() = runBlocking {
        val cookie = service.login("01234567890", "password1")
        val icm = ServiceIndicationRequest("ICM", RequestVersion(ApiVersion("8.0"), SIResponseICM.V1::class.java))

        // Passing null as the identity writes the account's own object, and an empty error list
        // means the server accepted it.
        val errors = service.updateServiceIndication(icm,
            SIResponseICM.V1(true, listOf(SIResponseICM.V1.Rule("Work", listOf("g1"), "01234000111"))), null, cookie)

        assertTrue(errors.isEmpty())
        assertTrue(server.`object`("01234567890", "ICM")!!.contains("01234000111"))
        val read = getServiceIndicationContinuation2(icm.parameters(), icm, service, false, cookie).first() as SIResponseICM.V1
        assertEquals("Work", read.rules!![0].name)
    }

    @Test
    fun anotherIdentitysObjectIsWrittenAndReadByItsIdentity() = runBlocking {
        val cookie = service.login("01234567890", "password1")
        val icm = ServiceIndicationRequest("ICM", RequestVersion(ApiVersion("8.0"), SIResponseICM.V1::class.java))
        val sim = SIObjectIdentity("01234567890", "07700900123")
        service.updateServiceIndication(icm, SIResponseICM.V1(true, emptyList()), null, cookie)
        // The second write goes to the additional identity, so the server now holds one object per
        // identity.
        service.updateServiceIndication(icm, SIResponseICM.V1(false, emptyList()), sim, cookie)

        // Parameters built with the identity restrict the read to that identity's object, which
        // holds the false written last.
        val simOnly = getServiceIndicationContinuation5(icm.parameters(sim), icm, service, true, cookie)

        assertEquals(sim, simOnly.objects!!.single().identity)
        assertEquals(false, (simOnly.first() as SIResponseICM.V1).enabled)
        // Without an identity, the read returns the objects of both identities.
        assertEquals(2, getServiceIndicationContinuation5(icm.parameters(), icm, service, true, cookie).objects!!.size)
    }

    @Test
    fun unknownObjectIsAnErrorStatusOrAReturnedError() = runBlocking {
        val cookie = service.login("01234567890", "password1")
        val missing = ServiceIndicationRequest("Voicemail", RequestVersion(ApiVersion("8.0"), SIResponseICM.V1::class.java))

        try {
            // With errors not returned, the unknown object surfaces as a ServerResponseException
            // carrying 404.
            getServiceIndicationContinuation3(missing.parameters(), missing, service, false, cookie)
            fail("expected an error status")
        } catch (e: ServerResponseException) {
            assertEquals(404, e.code)
        }
        val withErrors = getServiceIndicationContinuation3(missing.parameters(), missing, service, true, cookie)
        // With errors returned, the same request succeeds with one unknownObject error and no
        // parsed object.
        assertEquals("unknownObject", withErrors.errors!!.single().code)
        assertNull(withErrors.first())
    }

    @Test
    fun dataThatIsNotTheVersionsShapeFailsToParse() = runBlocking {
        server.putObject("01234567890", "ICM", """["not", "an", "object"]""")
        val cookie = service.login("01234567890", "password1")
        val icm = ServiceIndicationRequest("ICM", RequestVersion(ApiVersion("8.0"), SIResponseICM.V1::class.java))

        try {
            getServiceIndicationContinuation4(icm.parameters(), icm, service, true, cookie)
            fail("expected a parse failure")
        } catch (e: JsonFormatException) {
            // expected
        }
        // Ending the block with Unit makes runBlocking, and so the test method, return Unit.
        Unit
    }

    @Test
    fun wrongPasswordIsRefusedAndOldPasswordChecked() = runBlocking {
        try {
            service.login("01234567890", "wrong")
            fail("expected the login to be refused")
        } catch (e: ServerResponseException) {
            assertEquals(401, e.code)
        }
        val cookie = service.login("01234567890", "password1")
        // A wrong old password comes back as a JSON error naming the field and the kind of
        // failure, not as an exception.
        val refused = service.changePassword(cookie, """{"OldPassword":"nope","Password":"secret99"}""", "8.0.02")
        assertEquals("OldPassword", refused!!.getString("field"))
        assertEquals("inconsistentValue", refused.getString("type"))

        // A null result means the change succeeded, and the server's account now holds the new
        // password.
        assertNull(service.changePassword(cookie, """{"OldPassword":"password1","Password":"secret99"}""", "8.0.02"))
        assertEquals("secret99", server.account("01234567890").password)
    }

    @Test
    fun objectsByNameNeedALoginThenReadAndWriteABusinessSimsCallerId() = runBlocking {
        val sim = SIObjectIdentity("01234567890", "07700900123")
        val before = service.getObject(ObjectManager.AdditionalIdentities, null, "data.js", true)
        // Before any login the call returns a Failure carrying NOT_LOGGED_IN rather than throwing.
        assertSame(CallerIdSetting.NOT_LOGGED_IN, (before as CallResult.Failure).error)
        // The returned cookie is not kept. The success of the read that follows shows the
        // name-based calls work from the service's own login.
        service.login("01234567890", "password1")

        val read = service.getObject(ObjectManager.AdditionalIdentities, null, "data.js", true) as CallResult.Success
        assertEquals("07700900123", (read.payload() as SIResponseAdditionalIdentityList.V2).identities!![0].number)
        val written = service.updateObject(ObjectManager.AdditionalIdentityCallerId, CallerIdVersion.CallerIdV1(false), sim, "data.js", true)

        assertTrue(written is CallResult.Success)
        val readBack = service.getObject(ObjectManager.AdditionalIdentityCallerId, sim, "data.js", false) as CallResult.Success
        // The value read back for the additional identity equals the one written.
        assertEquals(CallerIdVersion.CallerIdV1(false), readBack.payload())
    }
}
