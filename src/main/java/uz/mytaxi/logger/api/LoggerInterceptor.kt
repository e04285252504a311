/*
 * Wraps each OkHttp call so the collector sees both its request and its outcome. intercept builds
 * one HttpLogEntity before proceeding and hands it to the collector. It then fills in the response
 * or the IOException on that same object and hands it over again.
 */
package uz.mytaxi.logger.api

import android.content.Context
import java.io.IOException
import java.util.Date
import okhttp3.Interceptor
import okhttp3.Response
import uz.mytaxi.logger.internal.data.entity.HttpLogEntity
import uz.mytaxi.logger.internal.data.entity.Status
import uz.mytaxi.logger.manager.getString

/**
 * Records each call through the collector: stored when sent, updated when answered or failed.
 * Calls whose path contains one of the skip paths pass unrecorded.
 */
class LoggerInterceptor private constructor(
    private val collector: LoggerCollector,
    private val skipPaths: Set<String>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath
        // A substring match: a skip path of "/ping" also skips "/api/ping/status".
        if (skipPaths.any { path.contains(it) }) return chain.proceed(request)

        val httpLog = HttpLogEntity(
            requestDate = Date(),
            method = request.method,
            url = request.url.toString(),
            requestHeaders = request.headers.toString(),
            requestBody = request.body.getString(),
            status = Status.Requested,
        )
        collector.onRequestSent(httpLog)

        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            httpLog.responseDate = Date()
            httpLog.error = e.toString()
            httpLog.status = Status.Failed
            collector.onResponseReceived(httpLog)
            // Rethrown after logging so the caller still sees the failure; only an IOException is
            // recorded this way.
            throw e
        }
        httpLog.responseDate = Date()
        httpLog.responseCode = response.code
        httpLog.responseHeaders = response.headers.toString()
        // Read from a copy, so the caller still gets the whole body.
        httpLog.responseBody = response.peekBody(MAX_CONTENT_LENGTH).string()
        httpLog.status = Status.Complete
        collector.onResponseReceived(httpLog)
        return response
    }

    class Builder(private val context: Context) {
        private var collector: LoggerCollector? = null
        private var skipPaths: Set<String> = emptySet()

        fun collector(collector: LoggerCollector) = apply { this.collector = collector }

        fun skipPaths(vararg paths: String) = apply { skipPaths = paths.toSet() }

        /**
         * Without a collector set, one is built from the context.
         */
        fun build() = LoggerInterceptor(collector ?: LoggerCollector(context), skipPaths)
    }

    private companion object {
        /**
         * peekBody copies at most this many bytes, so a longer response body is logged cut at
         * 250,000 bytes.
         */
        const val MAX_CONTENT_LENGTH = 250_000L
    }
}
