/*
 * Base view model that runs its own coroutines on the main thread under a SupervisorJob, cancels
 * them in onCleared, and turns their uncaught failures into messages for the screen. Work started
 * through launchWithExceptionHandler carries a handler that logs and reports the exception, then
 * sorts it by type. HTTP error bodies are parsed as ServerError and their type is looked up in an
 * error-code table kept as a setting, seeded from a string resource when absent. The result goes
 * to errorObjectLiveData and errorLiveData, while some error types also clear smsCode, return to
 * login, set MyTaxiDriver.isSendJob or emit on driverBlockedFlow.
 */
package com.zenvinia.mytaxidriver.old.presentation.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.util.enums.ServerErrorTypes
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.model.network.errorCodes.Error
import com.zenvinia.mytaxidriver.old.data.model.network.errorCodes.ErrorCode
import com.zenvinia.mytaxidriver.old.data.model.network.errorCodes.ServerError
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.provider.gson.GsonProvider
import com.zenvinia.mytaxidriver.old.data.provider.retrofit.ApiProviderFactory
import com.zenvinia.mytaxidriver.old.data.provider.retrofit.ApiService
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import com.zenvinia.mytaxidriver.old.presentation.archext.SingleLiveData
import com.zenvinia.mytaxidriver.old.presentation.extensions.clear
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.old.presentation.login.LoginViewModel
import com.zenvinia.mytaxidriver.old.presentation.settings.SettingViewModel
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

open class CleanableViewModel : ViewModel(), CoroutineScope {

    val apiService: ApiService by lazyNotThreadSafe {
        ApiProviderFactory.provideApiService(CommonPrefModel.baseUrl)
    }

    /**
     * An empty SECONDARY_BASE_URL falls back to baseUrl, so orders requests then go to the same
     * host as apiService.
     */
    val ordersService: ApiService by lazyNotThreadSafe {
        ApiProviderFactory.provideOrdersApiService(
            CommonPrefModel.SECONDARY_BASE_URL.ifEmpty {
                CommonPrefModel.baseUrl
            }
        )
    }

    /**
     * With a SupervisorJob, one failing child does not cancel the others or the job itself, so
     * launches keep working after an error; only onCleared ends the job.
     */
    private val job = SupervisorJob()

    /**
     * Each getter use of the delegate builds a fresh ViewModelStore, so this instance is not
     * shared with screen-scoped SettingViewModels, and the shown code never clears that store.
     */
    val settingViewModel: SettingViewModel by lazyNotThreadSafe {
        ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
        ).get(SettingViewModel::class.java)
    }

    /**
     * Obtained from its own new ViewModelStore like settingViewModel, so it is a separate instance
     * from any LoginViewModel a screen holds.
     */
    val loginViewModel: LoginViewModel by lazyNotThreadSafe {
        ViewModelProvider(
            ViewModelStore(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
        ).get(LoginViewModel::class.java)
    }

    /**
     * Receives the text shown to the user for every handled failure kind.
     */
    val errorLiveData = SingleLiveData<String>()

    /**
     * Receives the parsed server error with its HTTP status filled in.
     */
    val errorObjectLiveData = SingleLiveData<Error>()

    /**
     * Plain launch calls on this class run on Main and are children of job, not of viewModelScope.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    /**
     * The shown code only ever sets this to true, when the server reports the driver-blocked error
     * type.
     */
    val driverBlockedFlow = MutableStateFlow(false)

    fun launchWithExceptionHandler(block: suspend CoroutineScope.() -> Unit) {
        Timber.d("$this job isActive = ${job.isActive} or isCompleted = ${job.isCompleted} or isCancelled = ${job.isCancelled}")
        // The handler only sees exceptions that escape block; once job is cancelled, new
        // coroutines start cancelled and their CancellationException does not reach the handler.
        launch(handleCoroutinesException(), block = block)
    }

    override fun onCleared() {
        super.onCleared()
        Timber.d(this.javaClass.simpleName + " cleared")
        job.cancel()
    }

    private fun handleCoroutinesException(): CoroutineExceptionHandler {
        return object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                exception.printStackTrace()
                MyTaxiDriver.appendEx(exception)
                Firebase.crashlytics.recordException(exception)
                // Reporting runs in viewModelScope rather than this class's scope, so it does not
                // depend on job.
                viewModelScope.launch(Dispatchers.Main) {
                    when (exception) {
                        is HttpException -> {
                            val responseBody = exception.response()?.errorBody()
                            // The error body can be read only once, so its text is kept in
                            // errorStr and reused below.
                            val errorStr = responseBody?.string()
                            if (errorStr.isNullOrBlank()) {
                                // An empty body yields a generic message such as "http failed:
                                // 500".
                                errorLiveData.postValue("http failed: ${exception.code()}")
                                return@launch
                            }

                            Timber.e("error = ${errorStr}}")
                            MyTaxiDriver.appendLog(errorStr.toString())
                            Firebase.crashlytics.log(errorStr.toString())

                            // This raw-text check runs before parsing, so smsCode is cleared even
                            // when the body is not valid ServerError JSON.
                            if (errorStr.contains("\"type\":\"invalid_client\"")) {
                                CommonPrefModel.clear(CommonPrefModel::smsCode)
                            }

                            if (errorStr.contains("\"type\":\"unauthorized\"")) {
                                Log.i("lskdnvsdv", "hello")
                                loginViewModel.returnLogin()
                            }
                            // Bodies that are not a ServerError are shown as they are
                            try {
                                GsonProvider.gson.fromJson(
                                    errorStr,
                                    ServerError::class.java
                                )
                            } catch (e: JsonSyntaxException) {
                                errorLiveData.postValue(errorStr)
                                return@launch
                            }
                            val serverError = GsonProvider.gson.fromJson(
                                errorStr,
                                ServerError::class.java
                            )
                            launch(Dispatchers.IO) {
                                var errorCodesJson =
                                    settingViewModel.getAsync("ERROR_CODES_JSON")?.value
                                if (errorCodesJson.isNullOrBlank()) {
                                    val errorCodesJsonStr =
                                        MyTaxiDriver.context.getString(R.string.error_codes_json)
                                    settingViewModel.save(
                                        Setting(
                                            "ERROR_CODES_JSON",
                                            errorCodesJsonStr
                                        )
                                    )
                                    errorCodesJson =
                                        MyTaxiDriver.context.getString(R.string.error_codes_json)
                                }
                                // TypeToken keeps the generic map type, which Gson needs to build
                                // ErrorCode values instead of plain maps.
                                val listType = object : TypeToken<HashMap<String, ErrorCode>>() {}.type
                                val errorCodesMap = GsonProvider.gson.fromJson<HashMap<String, ErrorCode?>>(errorCodesJson, listType)
                                // Gson returns null for a body of literal null, and a missing
                                // error field also ends here without posting anything.
                                val errorObj = serverError?.error ?: return@launch
                                // Null when the server's type has no entry in the table, and the
                                // message is then taken from the server instead.
                                val message = errorCodesMap[errorObj.type]
                                when {
                                    "invalid_client" == errorObj.type -> {
                                        CommonPrefModel.clear(CommonPrefModel::smsCode)
                                    }
                                    "in_active_order" == errorObj.type -> {
                                        MyTaxiDriver.isSendJob = true
                                        // This type only sets the flag and posts nothing to either
                                        // LiveData.
                                        return@launch
                                    }
                                    "unauthorized" == errorObj.type -> {
                                        Log.i("lskdnvsdv", "hello2")
                                        // This catches an unauthorized type whose raw text differs
                                        // from the exact pattern, for example with a space after
                                        // the colon.
                                        if (!errorStr.contains("\"type\":\"unauthorized\"")) {
                                            loginViewModel.returnLogin()
                                        }
                                    }
                                    errorObj.type == ServerErrorTypes.DRIVER_BLOCKED.type -> {
                                        driverBlockedFlow.emit(true)
                                    }
                                }
                                errorObj.apply {
                                    // The outer when matched HttpException, so exception is one here.
                                    code = exception.code()
                                }
                                errorObjectLiveData.postValue(errorObj)
                                // For example, APP_LANGUAGE "en" with a table entry gives
                                // message.en, an unlisted language gives message.ru, and no entry
                                // gives errorObj.message.
                                val msg = when {
                                    message == null -> errorObj.message
                                    else -> when (CommonPrefModel.APP_LANGUAGE) {
                                        "uz" -> message.uz
                                        "ru" -> message.ru
                                        "en" -> message.en
                                        else -> message.ru
                                    }
                                }
                                errorLiveData.postValue(msg)
                            }
                        }
                        is SocketTimeoutException -> {
                            // A timeout and an unknown host both show the no-internet text, while
                            // other socket failures get their own text.
                            errorLiveData.postValue(MyTaxiDriver.context.getString(R.string.noInternetError))
                        }
                        is UnknownHostException -> {
                            errorLiveData.postValue(MyTaxiDriver.context.getString(R.string.noInternetError))
                        }
                        is SocketException -> {
                            errorLiveData.postValue(MyTaxiDriver.context.getString(R.string.unable_to_send_server))
                        }
                        else -> {
                            // postValue returns Unit, which is non-null, so the chain stops at the
                            // first message found and falls back to the no-internet text only when
                            // both messages are null.
                            exception.localizedMessage?.let { errorLiveData.postValue(it) }
                                ?: exception.message?.let { errorLiveData.postValue(it) }
                                ?: errorLiveData.postValue(MyTaxiDriver.context.getString(R.string.noInternetError))
                        }
                    }
                }
            }
        }
    }
}
