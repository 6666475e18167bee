/*
 * Calls view models taken from a home screen's ViewModelProvider, so their repositories come from
 * the app's Hilt graph and talk to the stub. await polls a result until it is neither null nor
 * Loading, then reads it once more and returns it. The tests cover a login followed by a call that
 * needs its token, the server's 401 and 404 errors with their message bodies, and a base URL where
 * nothing answers.
 */
package com.prilatix.siap

import androidx.lifecycle.ViewModelProvider
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.ui.home.HomeActivity
import com.prilatix.siap.ui.home.HomeViewModel
import com.prilatix.siap.ui.login.LoginViewModel
import com.prilatix.siap.ui.register.RegisterViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** Repository calls through the app's Hilt graph against the stub server, and their error paths. */
@RunWith(SiapTestRunner::class)
class ServerTest {
    private lateinit var provider: ViewModelProvider

    @Before
    fun setUp() {
        clearPreferences()
    }

    /**
     * Must run before provider is used, since provider is lateinit.
     */
    private fun screen() { provider = ViewModelProvider(start(HomeActivity::class.java)) }

    private fun <T> await(value: () -> Resource<T>?): Resource<T> {
        waitFor("a result") { value().let { it != null && it !is Resource.Loading } }
        return value()!!
    }

    @Test
    fun loginThenTokenCall() {
        screen()
        val login = provider[LoginViewModel::class.java]
        login.login("A0001", stubServer.password("A0001"))
        // A successful login stores the token that lets the summary call below pass.
        assertEquals("A0001", (await { login.loginResponse.value } as Resource.Success).value.id)
        val home = provider[HomeViewModel::class.java]
        home.getSummaryInvoice()
        val summary = (await { home.summaryInvoice.value } as Resource.Success).value
        assertEquals(215000L, summary.total)
        assertEquals(3, summary.month)
    }

    @Test
    fun failures() {
        screen()
        val login = provider[LoginViewModel::class.java]
        login.login("A0001", "salah")
        // A wrong password comes back as a Failure with status 401 and the server's message in the
        // body.
        val unauthorized = await { login.loginResponse.value } as Resource.Failure
        assertEquals(401, unauthorized.errorCode)
        assertEquals("Username dan password tidak valid", unauthorized.errorBody!!.string())

        val register = provider[RegisterViewModel::class.java]
        register.checkCustomer("X9999")
        val notFound = await { register.checkCustomer.value } as Resource.Failure
        assertEquals(404, notFound.errorCode)
        assertEquals("ID Pelanggan tidak ditemukan", notFound.errorBody!!.string())

        // without the login's token the server refuses the /api call
        val home = provider[HomeViewModel::class.java]
        // No login has succeeded in this test, so no token is stored.
        home.getSummaryInvoice()
        assertEquals(401, (await { home.summaryInvoice.value } as Resource.Failure).errorCode)
    }

    @Test
    fun unreachableServerIsANetworkError() {
        // Set before the screen starts. Nothing answers at this address, so the failure has no
        // HTTP status and is flagged as a network error.
        System.setProperty("siap.baseUrl", "http://127.0.0.1:9")
        screen()
        val register = provider[RegisterViewModel::class.java]
        register.checkCustomer("A0001")
        assertTrue((await { register.checkCustomer.value } as Resource.Failure).isNetworkError)
    }
}
