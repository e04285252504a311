/*
 * Builds OkHttp clients for the Retrofit objects, with 30-second timeouts and a chain of
 * interceptors. A request passes the BASIC logger first, then Chucker when switchGander is on,
 * then the LoggerInterceptor.
 */
package com.zenvinia.mytaxidriver.old.data.provider.retrofit

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber
import uz.mytaxi.logger.api.LoggerCollector
import uz.mytaxi.logger.api.LoggerInterceptor
import java.util.concurrent.TimeUnit

object UnsafeOkHttpClient {
    /**
     * Used in seconds for the read, write and connect timeouts.
     */
    private const val CONNECTION_TIMEOUT = 30L

    val unsafeOkHttpClient: OkHttpClient
        get() {
            try {
                // Successful responses and outgoing request lines are kept out of Crashlytics
                val crashlyticsTree: HttpLoggingInterceptor.Logger =
                    HttpLoggingInterceptor.Logger { message: String ->
                        if (!message.contains("<-- 200") && !message.contains("<-- 201") && !message.contains(
                                "--> ",
                            )
                        ) {
                            Firebase.crashlytics.log(message)
                        }
                        Timber.v(message)
                    }
                val logging = HttpLoggingInterceptor(crashlyticsTree)
                // BASIC logs request and response lines only, without headers or bodies.
                logging.level = HttpLoggingInterceptor.Level.BASIC

                val builder = OkHttpClient.Builder()
                    .readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .connectionPool(ConnectionPool(0, 3, TimeUnit.SECONDS))
                    .addInterceptor(logging)

                // Read at build time, so a change only affects clients built afterwards.
                if (CommonPrefModel.switchGander) {
                    val chuckerCollector = ChuckerCollector(
                        context = MyTaxiDriver.context,
                        showNotification = true,
                        retentionPeriod = RetentionManager.Period.ONE_HOUR,
                    )

                    // No headers are redacted, and stored bodies are capped at 250000 bytes.
                    builder.addInterceptor(
                        ChuckerInterceptor
                            .Builder(MyTaxiDriver.context)
                            .collector(chuckerCollector)
                            .maxContentLength(250000L)
                            .redactHeaders(emptySet())
                            .alwaysReadResponseBody(false)
                            .build())
                }

                val loggerCollector = LoggerCollector(MyTaxiDriver.context)
                // Added last, so it sees each request after the other interceptors.
                builder.addInterceptor(
                    LoggerInterceptor
                        .Builder(MyTaxiDriver.context)
                        .collector(loggerCollector)
                        .skipPaths("/error-messages", "/upload-log-file")
                        .build())

                return builder.build()
            } catch (e: Exception) {
                // Build failures surface as unchecked exceptions, with the original exception as
                // the cause.
                throw RuntimeException(e)
            }
        }
}
