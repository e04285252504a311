/*
 * Builds the app's HTTP stack for Hilt: three OkHttpClient variants with their own timeouts,
 * connection pools and interceptor chains, each wrapped in a singleton Retrofit, from which the
 * API interfaces are created. The qualifier on a provider decides which stack an API uses:
 * unqualified for most APIs, "OrderAccepted" for the order-flow APIs and "Payme" for PaymeApi.
 * Base URLs are read from CommonPrefModel only when a singleton Retrofit is first built, so
 * preference changes made after that are not seen by the instance already in the graph.
 */
package com.zenvinia.mytaxidriver.di

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.gson.GsonBuilder
import com.zenvinia.mytaxidriver.core.data.remote.NullOnEmptyConverterFactory
import com.zenvinia.mytaxidriver.di.interceptor.ChuckerContainerInterceptor
import com.zenvinia.mytaxidriver.di.interceptor.HeaderInterceptor
import com.zenvinia.mytaxidriver.di.interceptor.HostSelectionInterceptor
import com.zenvinia.mytaxidriver.di.interceptor.PaymeHeaderInterceptor
import com.zenvinia.mytaxidriver.diagnostics.data.remote.DiagnosticsApi
import com.zenvinia.mytaxidriver.income.data.remote.BalanceApi
import com.zenvinia.mytaxidriver.income.data.remote.IncomeApi
import com.zenvinia.mytaxidriver.main.data.remote.JobStatusApi
import com.zenvinia.mytaxidriver.main.data.remote.MainApi
import com.zenvinia.mytaxidriver.menu.data.remote.DriverApi
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.data.remote.RegistrationApi
import com.zenvinia.mytaxidriver.order.data.room.remote.ChainApi
import com.zenvinia.mytaxidriver.order.data.room.remote.OrderApi
import com.zenvinia.mytaxidriver.order_accept.data.remote.api.OrderApiService
import com.zenvinia.mytaxidriver.order_arriving.data.remote.api.ArrivedApiService
import com.zenvinia.mytaxidriver.order_arriving.data.remote.api.ETAApi
import com.zenvinia.mytaxidriver.order_arriving.data.remote.api.ReasonDelayApi
import com.zenvinia.mytaxidriver.order_departure.data.remote.api.DepartureApiService
import com.zenvinia.mytaxidriver.order_history.data.remote.OrderHistoryApi
import com.zenvinia.mytaxidriver.photo_control.data.remote.PhotoControlApi
import com.zenvinia.mytaxidriver.priority.data.remote.api.PriorityApiService
import com.zenvinia.mytaxidriver.profile.data.remote.DriverInfoApi
import com.zenvinia.mytaxidriver.self_employment.data.remote.SelfEmploymentApi
import com.zenvinia.mytaxidriver.story.data.remote.StoryApi
import com.zenvinia.mytaxidriver.support.data.remote.SupportApi
import com.zenvinia.mytaxidriver.tariff.data.remote.TariffApi
import com.zenvinia.mytaxidriver.track.data.remote.GeoZoneApi
import com.zenvinia.mytaxidriver.wallet.data.remote.PaymeApi
import com.zenvinia.mytaxidriver.wallet.data.remote.WalletApi
import com.zenvinia.mytaxidriver.wallet.util.PaymeConstants
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uz.mytaxi.logger.api.LoggerCollector
import uz.mytaxi.logger.api.LoggerInterceptor

/**
 * Seconds, applied to the connect, read and write timeouts of the unqualified client only.
 */
private const val CONNECTION_TIMEOUT = 30L

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    @Singleton
    fun providesHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // At NONE this interceptor passes traffic through without logging; all three clients share
        // this one singleton, so raising the level affects every one of them.
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

    @Provides
    @Singleton
    fun provideChuckerCollector(
        @ApplicationContext context: Context
    ): ChuckerCollector {
        // Captured transactions are kept for one hour, and a notification is shown while they are
        // being captured.
        return ChuckerCollector(
            context = context,
            showNotification = true,
            retentionPeriod = RetentionManager.Period.ONE_HOUR
        )
    }

    @Provides
    @Singleton
    fun provideChuckerInterpector(
        @ApplicationContext context: Context,
        chuckerCollector: ChuckerCollector
    ): ChuckerInterceptor {
        // Bodies beyond 250,000 bytes are truncated in the capture, the empty set means no header
        // is redacted, and a response body the app never reads is not read just for capture.
        return ChuckerInterceptor.Builder(context)
            .collector(chuckerCollector)
            .maxContentLength(250_000L)
            .redactHeaders(emptySet())
            .alwaysReadResponseBody(false)
            .build()
    }

    /**
     * The three interceptor providers take no arguments; being singletons, the default and
     * OrderAccepted clients share one HeaderInterceptor instance.
     */
    @Provides
    @Singleton
    fun provideHostSelectionInterceptor(): HostSelectionInterceptor {
        return HostSelectionInterceptor()
    }

    @Provides
    @Singleton
    fun provideHeaderInterceptor(): HeaderInterceptor {
        return HeaderInterceptor()
    }

    @Provides
    @Singleton
    fun providePayMeHeaderInterceptor(): PaymeHeaderInterceptor {
        return PaymeHeaderInterceptor()
    }

    @Provides
    @Singleton
    fun providesOkHttpClient(
        @ApplicationContext appContext: Context,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerContainerInterceptor: ChuckerContainerInterceptor,
        hostSelectionInterceptor: HostSelectionInterceptor,
        headerInterceptor: HeaderInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
            // With zero idle slots, a connection is evicted as soon as it goes idle, so later
            // requests open fresh connections instead of reusing pooled ones.
            connectionPool(ConnectionPool(0, 7, TimeUnit.SECONDS))
            // OkHttp runs application interceptors in the order they are added on the way out and
            // in reverse on the way back, so whatever this one changes on the request is what
            // every later interceptor sees.
            addInterceptor(hostSelectionInterceptor)
            // This sits before HeaderInterceptor, so headers that interceptor adds would not
            // appear in its output.
            addInterceptor(httpLoggingInterceptor)
            addInterceptor(chuckerContainerInterceptor)
            addInterceptor(headerInterceptor)

            // Added last, so it records the request after HeaderInterceptor has run; each client
            // gets its own LoggerCollector, and requests on the paths passed to skipPaths are left
            // out.
            addInterceptor(
                LoggerInterceptor.Builder(appContext)
                    .collector(collector = LoggerCollector(context = appContext))
                    .skipPaths("/error-messages", "/upload-log-file")
                    .build()
            )
        }.build()
    }

    @Provides
    @Singleton
    @Named("OrderAccepted")
    fun providesOrderAcceptedOkHttpClient(
        @ApplicationContext appContext: Context,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerContainerInterceptor: ChuckerContainerInterceptor,
        headerInterceptor: HeaderInterceptor
    ): OkHttpClient {
        // Shorter timeouts than the default client: 10 s to connect, 15 s to read or write. This
        // chain has no HostSelectionInterceptor.
        return OkHttpClient.Builder().apply {
            connectTimeout(10, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
            // Up to 3 idle connections are kept for 9 s, so order calls made in quick succession
            // can reuse a connection.
            connectionPool(ConnectionPool(3, 9, TimeUnit.SECONDS))
            addInterceptor(httpLoggingInterceptor)
            addInterceptor(chuckerContainerInterceptor)
            addInterceptor(headerInterceptor)

            addInterceptor(
                LoggerInterceptor.Builder(appContext)
                    .collector(collector = LoggerCollector(context = appContext))
                    .skipPaths("/error-messages", "/upload-log-file")
                    .build()
            )
        }.build()
    }

    @Provides
    @Singleton
    @Named("Payme")
    fun providesPaymeOkHttpClient(
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerContainerInterceptor: ChuckerContainerInterceptor,
        paymeHeaderInterceptor: PaymeHeaderInterceptor
    ): OkHttpClient {
        // No timeouts or pool are set, so OkHttp's defaults apply (10 s for each timeout). The
        // chain has no host selection, no HeaderInterceptor and no LoggerInterceptor, and
        // PaymeHeaderInterceptor runs last.
        return OkHttpClient.Builder().apply {
            addInterceptor(httpLoggingInterceptor)
            addInterceptor(chuckerContainerInterceptor)
            addInterceptor(paymeHeaderInterceptor)
        }.build()
    }

    @Provides
    @Singleton
    fun providesRetrofitInstance(client: OkHttpClient): Retrofit {
        // When switchGander is true, debugBaseUrl is used, otherwise the fixed URL. Retrofit
        // rejects a base URL whose path does not end in "/", so debugBaseUrl must end with one.
        // Retrofit asks converter factories in the order they were added, so
        // NullOnEmptyConverterFactory is offered each body type first and Gson handles whatever it
        // declines.
        return Retrofit.Builder()
            .baseUrl(if (CommonPrefModel.switchGander) CommonPrefModel.debugBaseUrl else "https://api.driver-app.example/")
            .client(client)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    @Named("OrderAccepted")
    fun providesOrderApiRetrofitInstance(
        @Named("OrderAccepted") client: OkHttpClient
    ): Retrofit {
        // A non-empty SECONDARY_BASE_URL wins. If it is empty, the choice falls back to the same
        // switchGander rule as the default Retrofit. Either value must end in "/".
        return Retrofit.Builder()
            .baseUrl(
                CommonPrefModel.SECONDARY_BASE_URL.ifEmpty {
                    if (CommonPrefModel.switchGander) CommonPrefModel.debugBaseUrl else "https://api.driver-app.example/"
                }
            )
            .client(client)
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    @Named("Payme")
    fun providesPaymeRetrofitInstance(@Named("Payme") client: OkHttpClient): Retrofit {
        // setLenient lets Gson accept JSON that strict parsing would reject. This Retrofit has no
        // NullOnEmptyConverterFactory, so Gson sees every body.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        return Retrofit.Builder()
            .baseUrl(PaymeConstants.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * These API providers have no scope, so each injection calls retrofit.create again and gets a
     * new proxy. All of those proxies share the singleton Retrofit and client.
     */
    @Provides
    fun provideTariffApi(retrofit: Retrofit): TariffApi {
        return retrofit.create(TariffApi::class.java)
    }

    @Provides
    fun provideBalanceApi(retrofit: Retrofit): BalanceApi {
        return retrofit.create(BalanceApi::class.java)
    }

    @Provides
    fun provideIncomeApi(retrofit: Retrofit): IncomeApi {
        return retrofit.create(IncomeApi::class.java)
    }

    @Provides
    fun provideDriverApi(retrofit: Retrofit): DriverApi {
        return retrofit.create(DriverApi::class.java)
    }

    /**
     * Goes through the OrderAccepted stack, with its shorter timeouts and its optional secondary
     * base URL.
     */
    @Provides
    fun provideOrderApi(@Named("OrderAccepted") retrofit: Retrofit): OrderApi {
        return retrofit.create(OrderApi::class.java)
    }

    @Provides
    fun provideChainApi(retrofit: Retrofit): ChainApi {
        return retrofit.create(ChainApi::class.java)
    }

    @Provides
    fun provideSupportApi(retrofit: Retrofit): SupportApi {
        return retrofit.create(SupportApi::class.java)
    }

    @Provides
    fun provideDiagnosticsApi(retrofit: Retrofit): DiagnosticsApi {
        return retrofit.create(DiagnosticsApi::class.java)
    }

    @Provides
    fun provideDriverInfoApi(retrofit: Retrofit): DriverInfoApi {
        return retrofit.create(DriverInfoApi::class.java)
    }

    @Provides
    fun providePhotoControlApi(retrofit: Retrofit): PhotoControlApi {
        return retrofit.create(PhotoControlApi::class.java)
    }

    @Provides
    fun provideRegistrationApi(retrofit: Retrofit): RegistrationApi {
        return retrofit.create(RegistrationApi::class.java)
    }

    @Provides
    fun provideOrderHistoryApi(retrofit: Retrofit): OrderHistoryApi {
        return retrofit.create(OrderHistoryApi::class.java)
    }

    /**
     * OrderApiService uses the unqualified Retrofit, unlike the order-flow APIs that take the
     * "OrderAccepted" one.
     */
    @Provides
    fun provideOrderAcceptApi(retrofit: Retrofit): OrderApiService {
        return retrofit.create(OrderApiService::class.java)
    }

    /**
     * The only singleton API here: every injection receives the same proxy.
     */
    @Provides
    @Singleton
    fun provideJobStatusApi(@Named("OrderAccepted") retrofit: Retrofit): JobStatusApi {
        return retrofit.create(JobStatusApi::class.java)
    }

    @Provides
    fun provideMainApi(retrofit: Retrofit): MainApi {
        return retrofit.create(MainApi::class.java)
    }

    @Provides
    fun provideArrivedApi(@Named("OrderAccepted") retrofit: Retrofit): ArrivedApiService {
        return retrofit.create(ArrivedApiService::class.java)
    }

    @Provides
    fun provideETAApi(@Named("OrderAccepted") retrofit: Retrofit): ETAApi {
        return retrofit.create(ETAApi::class.java)
    }

    @Provides
    fun provideReasonDelayApi(@Named("OrderAccepted") retrofit: Retrofit): ReasonDelayApi {
        return retrofit.create(ReasonDelayApi::class.java)
    }

    /**
     * Requests go to PaymeConstants.baseUrl with Payme headers and are parsed by the lenient Gson.
     */
    @Provides
    fun providePaymeApi(@Named("Payme") retrofit: Retrofit): PaymeApi {
        return retrofit.create(PaymeApi::class.java)
    }

    @Provides
    fun provideSelfEmploymentApi(retrofit: Retrofit): SelfEmploymentApi {
        return retrofit.create(SelfEmploymentApi::class.java)
    }

    @Provides
    fun provideStoryApi(retrofit: Retrofit): StoryApi {
        return retrofit.create(StoryApi::class.java)
    }

    @Provides
    fun provideDepartureApi(@Named("OrderAccepted") retrofit: Retrofit): DepartureApiService {
        return retrofit.create(DepartureApiService::class.java)
    }

    @Provides
    fun provideGeoZoneApi(retrofit: Retrofit): GeoZoneApi {
        return retrofit.create(GeoZoneApi::class.java)
    }

    @Provides
    fun provideWalletApi(retrofit: Retrofit): WalletApi {
        return retrofit.create(WalletApi::class.java)
    }

    @Provides
    fun providePriorityApi(retrofit: Retrofit): PriorityApiService {
        return retrofit.create(PriorityApiService::class.java)
    }
}
