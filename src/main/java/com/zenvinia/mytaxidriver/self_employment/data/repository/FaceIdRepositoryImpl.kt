/*
 * Verifies a driver's face by sending a face image, an identifier and a device id to the
 * self-employment API, and returns the outcome as a one-value Flow of ResultData. verifyFaceId
 * makes up to three calls. The first two run inside a retry loop that logs I/O failures and waits
 * a growing, capped delay between them. The third call is unguarded. The Response is converted
 * with settingRepository, and any exception that escapes becomes a ResultData emitted from catch,
 * all on ioDispatcher.
 */
package com.zenvinia.mytaxidriver.self_employment.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.logger.Logger
import com.zenvinia.mytaxidriver.self_employment.data.remote.SelfEmploymentApi
import com.zenvinia.mytaxidriver.self_employment.domain.model.VerifyFaceResponse
import com.zenvinia.mytaxidriver.self_employment.domain.repository.FaceIdRepository
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MultipartBody
import retrofit2.Response
import timber.log.Timber

class FaceIdRepositoryImpl @Inject constructor(
    private val selfEmploymentApi: SelfEmploymentApi,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : FaceIdRepository {

    override fun verifyFaceId(
        pinfl: String,
        deviceId: String,
        faceImageFile: MultipartBody.Part
    ): Flow<ResultData<VerifyFaceResponse>> = flow {
        val maxAttempts = 2
        // currentTimes is used only in log lines: it starts at 3 and reads 2, then 1, as loop
        // attempts fail.
        var currentTimes = maxAttempts + 1
        var attempt = 0
        // The delay doubles and is capped at maxDelay. A first failure waits 500 ms. A second
        // waits 1000 ms, because the next value of 2000 is coerced down to 1000.
        var currentDelay: Long = 500
        val maxDelay: Long = 1000
        val factor: Double = 2.0

        // Network errors are retried with growing delay; the last attempt runs
        // outside the loop so its failure reaches the flow's catch.
        var response: Response<VerifyFaceResponse>? = null
        while (attempt < maxAttempts) {
            try {
                // The token is read from CommonPrefModel on every attempt, so a value that changed
                // during a delay is used by the next call.
                response = selfEmploymentApi.verifyFaceId(
                    token = CommonPrefModel.accessTypeToken,
                    deviceId = deviceId,
                    pinfl = pinfl,
                    file = faceImageFile
                )
                // Any returned Response ends the loop, including HTTP error codes, because
                // Retrofit only throws for transport failures when the return type is Response.
                break
            } catch (e: ConnectException) {
                Timber.d("${Response::class.java.simpleName} retried and got exception $e")
                Logger.appendLog("${Response::class.java.simpleName} retried and got exception $e")
            } catch (e: SocketTimeoutException) {
                Timber.d("${Response::class.java.simpleName} retried and got exception $e")
                Logger.appendLog("${Response::class.java.simpleName} retried and got exception $e")
            } catch (e: IOException) {
                Timber.d("${Response::class.java.simpleName} retried and got exception $e")
                Logger.appendLog("${Response::class.java.simpleName} retried and got exception $e")
            }
            currentTimes -= 1
            Timber.d("currentTimes = $currentTimes")
            Logger.appendLog("currentTimes = $currentTimes")
            delay(currentDelay)
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            attempt++
        }
        // A null response means both loop attempts threw.
        val finalResponse = response ?: selfEmploymentApi.verifyFaceId(
            token = CommonPrefModel.accessTypeToken,
            deviceId = deviceId,
            pinfl = pinfl,
            file = faceImageFile
        )

        // The identity lambda hands the body to result unchanged. Because catch comes before
        // flowOn, it also runs on ioDispatcher.
        emit(
            finalResponse.result(settingRepository) { it }
        )
    }.catch { cause ->
        emit(cause.result())
    }.flowOn(ioDispatcher)
}
