/*
 * Drives the list view model's runsheet fetch against an HTTP server the test runs on the
 * backend's port. Each test sets the status, body and delay the app receives, then reads back what
 * the app sent. Setup order matters: log in, open a list that holds its reference lists, and
 * subscribe to its effects. Then fetch the backend's real runsheet before the test's server takes
 * the port. Errors come back as ShowSnackBar effects, whose messages are compared with the app's
 * string resources.
 */
package veldetra.app.data.remote.repository_impl.util.network

import android.net.ConnectivityManager
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import com.sun.net.httpserver.HttpServer
import java.net.URL
import java.net.URLDecoder
import java.time.Duration
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import veldetra.app.presentation.R
import veldetra.app.presentation.screens.StartedApp
import veldetra.app.presentation.screens.awaitUntil
import veldetra.app.presentation.screens.effects
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Effect
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListContract.Event
import veldetra.app.presentation.screens.main.consignments.consList.ConsignmentsListVm

/**
 * SafeApiCall through the list screen's sheet fetch, with courier1 logged in, against a server of
 * the test's own on the stand-in's port (the app's client was built for that address).
 */
@RunWith(AndroidJUnit4::class)
class SafeApiCallTest {
    private val app = StartedApp()
    private lateinit var server: HttpServer
    private lateinit var vm: ConsignmentsListVm
    private lateinit var effects: MutableList<Effect>
    /**
     * Volatile because the server's handler threads read the answer fields and write the request
     * record, while the test thread does the reverse.
     */
    @Volatile private var status = 200
    @Volatile private var body = ""
    @Volatile private var delayMs = 0L
    @Volatile private var requests = 0
    @Volatile private var lastPath = ""
    @Volatile private var lastInput: String? = null
    private lateinit var runsheet: JsonObject

    @Before
    fun logInAndTakeTheStandInsPort() {
        app.logIn()
        vm = openedList()
        effects = vm.effects()
        // Taken before the next line replaces the backend on its port; tests edit this answer and
        // serve it.
        runsheet = standInRunsheet()
        server = app.serverInTheStandInsPlace()
        server.createContext("/") { exchange ->
            requests++
            lastPath = exchange.requestURI.path
            // Only the input query parameter is kept, URL-decoded, so tests can compare it as
            // JSON.
            lastInput = exchange.requestURI.rawQuery?.split('&')
                ?.firstOrNull { it.startsWith("input=") }
                ?.let { URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            Thread.sleep(delayMs)
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer there is no body, which is how the empty answers are
            // sent.
            exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        // Daemon threads, so a handler still sleeping on a long delay can't keep the test JVM
        // alive.
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.start()
    }

    @After
    fun stop() {
        server.stop(0)
        app.close()
    }

    /**
     * The list screen, opened anew until it has read the reference lists that the log-in downloads
     * (it reads them once, half a second after it opens).
     */
    private fun openedList(): ConsignmentsListVm {
        // Each try asks for a view model under a new key, giving a fresh screen that reads the
        // lists again; the main looper idles in 10 ms steps for a second so its delayed read can
        // run.
        for (i in 1..20) {
            val list = app.viewModel<ConsignmentsListVm>("list$i")
            val end = System.currentTimeMillis() + 1_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
            if (list.viewState.value.currentSheetTimeDifferences.isNotEmpty()) return list
        }
        throw AssertionError("the reference lists never arrived")
    }

    /** The stand-in's own runsheet answer for the logged-in courier (an empty sheet drops its time groups). */
    private fun standInRunsheet(): JsonObject {
        val call = URL(app.backend.baseUrl() + "runsheet").openConnection() as HttpURLConnection
        call.requestMethod = "POST"
        call.setRequestProperty("Authorization", "Bearer ${app.storedUser.accessToken}")
        return JsonParser.parseString(call.inputStream.use { String(it.readBytes()) }).asJsonObject
    }

    /** Fetches the runsheet; returns the error snackbar's message once it shows. */
    private fun fetchError(): String {
        val before = effects.size
        vm.setEvent(Event.FetchConsList(1))
        awaitUntil { effects.size > before }
        // The cast fails the test if the first new effect is not a snackbar.
        return (effects[before] as Effect.ShowSnackBar).message
    }

    private fun text(id: Int) = app.context.getString(id)

    @Test
    fun sheetRequestCarriesItsInputAsJsonAndMapsTheAnswer() {
        // Narrows the answer to time difference group 2 and window group 5, which the view state
        // should then show.
        runsheet.getAsJsonObject("objects").add("timeDiff", JsonParser.parseString("""{"timeDiffGroups":[2],"timeWindowGroups":[5]}"""))
        body = runsheet.toString()
        vm.setEvent(Event.FetchConsList(1))
        // The runsheet's windows are 3, 4 and 5 until the answer narrows them.
        awaitUntil { vm.viewState.value.currentSheetTimeWindows.map { it.id } == listOf(5) }
        assertEquals(listOf(2), vm.viewState.value.currentSheetTimeDifferences.map { it.id })
        assertEquals("/runsheet", lastPath)
        // Compared as parsed JSON, so spacing and key order in the query don't matter.
        assertEquals(JsonParser.parseString("""{"userNo":"501"}"""), JsonParser.parseString(lastInput))
    }

    @Test
    fun httpErrorsMapToNetworkExceptions() {
        fun errorFor(code: Int, answer: String): String {
            status = code
            body = answer
            return fetchError()
        }
        assertEquals("denied", errorFor(403, """{"result":false,"message":"denied"}"""))
        assertEquals("", errorFor(403, ""))
        assertEquals(text(R.string.timeOutError), errorFor(408, ""))
        // The same 404 gives parseError when the body isn't JSON and unknownError when it is
        // empty.
        assertEquals(text(R.string.parseError), errorFor(404, "<html>not found</html>"))
        assertEquals(text(R.string.unknownError), errorFor(404, ""))
        assertEquals(text(R.string.serverError), errorFor(502, ""))
    }

    @Test
    fun offlineTimeoutAndRefusedConnectionMapToTheirErrors() {
        val manager = app.context.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        // With no active network the error comes before any request, as the zero request count
        // shows.
        connectivity.setActiveNetworkInfo(null)
        assertEquals(text(R.string.networkError), fetchError())
        assertEquals(0, requests)
        connectivity.setActiveNetworkInfo(network)

        // Twelve seconds outlasts the client's ten-second wait, so the call times out while the
        // handler still sleeps.
        delayMs = 12_000
        val shown = effects.size
        vm.setEvent(Event.FetchConsList(1))
        awaitUntil { requests > 0 }
        Thread.sleep(9_000) // the app's client waits 10 s for an answer, longer than awaitUntil does
        awaitUntil { effects.size > shown }
        assertEquals(text(R.string.timeOutError), (effects[shown] as Effect.ShowSnackBar).message)

        // With the server stopped the connection is refused, and that maps to the same timeout
        // message.
        server.stop(0)
        assertEquals(text(R.string.timeOutError), fetchError())
    }
}
