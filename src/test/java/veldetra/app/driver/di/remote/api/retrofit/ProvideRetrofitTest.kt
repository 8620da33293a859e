/*
 * Drives the messages view model's fetch and counts the broadcasts the HTTP client sends with its
 * authenticate action. The first test stores a token the regular backend refuses, then expects a
 * failed fetch, one broadcast and a logout. The second test binds its own HttpServer on the
 * client's port and scripts /refresh_token and /fetchMessages. It counts requests to check that a
 * 401 leads to one refresh and one retry, and that a 401 on that retry ends the fetch with a
 * broadcast. Each fetch uses a new view model key, so every fetch starts on a fresh instance.
 */
package veldetra.app.driver.di.remote.api.retrofit

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract.Effect
import veldetra.app.presentation.screens.main.profile.messages.contract.MessagesScreenContract.Event
import veldetra.app.presentation.screens.main.profile.messages.viewmodel.MessagesVm

/**
 * The token interceptor and the 401 authenticator of the app's one HTTP client, through the messages screen's fetch.
 */
@RunWith(AndroidJUnit4::class)
class ProvideRetrofitTest {
    private val app = StartedApp()
    /**
     * Null unless a test replaces the backend; stop() stops it only then.
     */
    private var server: HttpServer? = null
    /**
     * Raised on each fetch to give each MessagesVm its own key, so ViewModelProvider creates a new
     * instance instead of returning the cached one whose fetch has already run.
     */
    private var opened = 0

    @After
    fun stop() {
        server?.stop(0)
        app.close()
    }

    /**
     * Robolectric records every broadcast sent, so this count is cumulative over the test. It
     * counts only intents with the authenticate action addressed to this app's package.
     */
    private fun authBroadcasts() = shadowOf(app.context).broadcastIntents.count {
        it.action == ProvideRetrofit.AUTHENTICATE_BROADCAST && it.`package` == app.context.packageName
    }

    /** Opens the messages screen anew; returns whether its fetch succeeded, and its effects. */
    private fun fetchMessages(): Pair<Boolean, List<Effect>> {
        val vm = app.viewModel<MessagesVm>("messages${++opened}")
        val effects = vm.effects()
        vm.setEvent(Event.OnInitScreen)
        // loading becomes false once the fetch has finished, whether it succeeded or failed;
        // result then tells which.
        awaitUntil { vm.viewState.value.messageList?.loading == false }
        return vm.viewState.value.messageList!!.result to effects
    }

    @Test
    fun aRefusedRefreshBroadcastsAndTheStoredTokenIsSent() {
        app.activity.updateUserInfoUseCase(app.storedUser.copy(accessToken = "unknown-token"))
        val (refused, effects) = fetchMessages()
        // The fetch fails with this token.
        assertFalse(refused)
        assertEquals(app.context.getString(R.string.unknownError), (effects.single() as Effect.ShowSnackBar).message)
        // One broadcast: the refused request is reported once, not once per attempt.
        assertEquals(1, authBroadcasts())
        awaitUntil { app.storedUser.accessToken == "" } // MainActivity logs the courier out

        app.logIn()
        assertTrue(fetchMessages().first)
        // The count is still 1 after the new log-in, so the successful fetch sent no broadcast.
        assertEquals(1, authBroadcasts())
    }

    /**
     * The length is declared before the body is written; closing the body stream ends the
     * exchange.
     */
    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    @Test
    fun a401IsRetriedOnceWithTheRefreshedTokenAndNotTwice() {
        // counts[0] counts /fetchMessages requests and counts[1] counts /refresh_token requests.
        val counts = IntArray(2)
        // Set to false before the second fetch, so the server then refuses even the refreshed
        // token.
        var acceptFreshToken = true
        val user = """{"city_name":"Tehran","city_no":"1","full_name":"C","last_login":"","region_name":"T",
            "region_no":"8","status":"0","token":"fresh","user_code":"c1","user_name":"courier1","user_no":"501",
            "access_level":"Driver","mobile":"0912","national_code":"","agent_no":"11","profilePic":""}"""
        // Bound to the port the app's client was built for, in place of the regular backend.
        server = app.serverInTheStandInsPlace().apply {
            createContext("/refresh_token") { exchange ->
                counts[1]++
                send(exchange, 200, """{"result":true,"message":"","code":"200","objects":{"user":$user}}""")
            }
            createContext("/fetchMessages") { exchange ->
                counts[0]++
                val accepted = acceptFreshToken && exchange.requestHeaders.getFirst("Authorization") == "Bearer fresh"
                send(exchange, if (accepted) 200 else 401, """{"result":true,"message":"","objects":[]}""")
            }
            start()
        }
        // The splash's token check, once its version check is answered, is over before a token is stored.
        Thread.sleep(300)
        // A condition that is already true idles the main looper once for 10 ms, letting pending
        // main-thread work run before the stale token is stored.
        awaitUntil { true }
        app.activity.updateUserInfoUseCase(app.storedUser.copy(accessToken = "stale"))

        assertTrue(fetchMessages().first)
        assertEquals("fresh", app.storedUser.accessToken)
        // Trace: fetch with "stale" gets a 401 (fetch 1), refresh returns "fresh" (refresh 1),
        // retry with "Bearer fresh" gets a 200 (fetch 2). That gives [2, 1] and no broadcast.
        assertEquals(listOf(2, 1), counts.toList())
        assertEquals(0, authBroadcasts())

        acceptFreshToken = false
        assertFalse(fetchMessages().first)
        // Trace: the stored "fresh" is refused (fetch 3), refresh (refresh 2), retry refused again
        // (fetch 4). That gives [4, 2] and one broadcast, with no third attempt.
        assertEquals(listOf(4, 2), counts.toList())
        assertEquals(1, authBroadcasts())
    }
}
