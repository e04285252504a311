/*
 * Runs one POST through an OkHttp client whose first interceptor is a LoggerInterceptor feeding a
 * LoggerCollector and whose second interceptor answers in place of the network. The test then
 * polls the collector's HTTP log file until the call shows as complete, and checks the file's
 * prefix, decoded URL, method, status and both bodies.
 */
package uz.mytaxi.logger.api

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.Executors
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import uz.mytaxi.logger.R
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoggerInterceptorTest {

    @Test
    fun callIsStoredAndWrittenToTheHttpLogFile() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val collector = LoggerCollector(context)
        // Stands in for the server; it answers once the request is stored, as after network time.
        val server = Interceptor { chain ->
            while (collector.writeHttpLogs(context, 0) == null) Thread.sleep(10)
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(200).message("OK").body("""{"status":"ok"}""".toResponseBody()).build()
        }
        // The request path /v1/orders is not one of the skipped paths, so this call is expected in
        // the log.
        val client = OkHttpClient.Builder()
            .addInterceptor(
                LoggerInterceptor.Builder(context).collector(collector)
                    .skipPaths("/error-messages", "/upload-log-file").build()
            )
            .addInterceptor(server)
            .build()
        val request = Request.Builder().url("https://example.test/v1/orders?city=Nukus%20City")
            .post("""{"id":7}""".toRequestBody()).build()

        // The call and the reads run off the main thread, as in the app; the collector's
        // coroutines start on the main looper, so it runs meanwhile.
        val io = Executors.newCachedThreadPool()
        val call = io.submit<String> { client.newCall(request).execute().body!!.string() }
        var text = ""
        // The 20-second deadline ends the poll, so a log that never completes fails the assertions
        // instead of hanging the test.
        val deadline = System.currentTimeMillis() + 20_000
        while (!text.contains("Status: Complete") && System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on Robolectric's paused main looper, so the collector can
            // progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
            // A null file, meaning nothing is stored yet, becomes an empty text and keeps the loop
            // polling.
            text = io.submit<String> { collector.writeHttpLogs(context, 0)?.readText() ?: "" }.get()
        }

        // get() blocks until the call ends and rethrows any failure from it.
        assertEquals("""{"status":"ok"}""", call.get())
        assertTrue(text, text.startsWith(context.getString(R.string.chucker_export_prefix) + "\n"))
        assertTrue(text, text.contains("URL: https://example.test/v1/orders?city=Nukus City\n"))
        assertTrue(text, text.contains("Method: POST\nStatus: Complete\nResponse: 200\n"))
        assertTrue(text, text.contains("{\"id\":7}\n"))
        assertTrue(text, text.contains("{\"status\":\"ok\"}\n"))
    }
}
