/*
 * Fetches the logged-in driver's priority data (status, rating, level, licence, car year,
 * branding, trusted-driver, energy and level info) through one shared helper. Each public method
 * hands `call` a lambda that names one PriorityApiService endpoint. `call` supplies the token and
 * driver id from CommonPrefModel, switches to ioDispatcher and turns the Response into a
 * ResultData with result(settingRepository). Nothing is cached or shared between calls, so each
 * call is one fresh request and the methods can be called in any order.
 */
package com.zenvinia.mytaxidriver.priority.data.repository

import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.core.util.extension.result
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.priority.data.remote.api.PriorityApiService
import com.zenvinia.mytaxidriver.priority.data.remote.response.BrandingPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.CarYearPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.EnergyPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelInfoResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LicencePriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.PriorityStatusResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.RatingPriorityResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.TrustedDriverPriorityResponse
import com.zenvinia.mytaxidriver.priority.domain.repository.PriorityRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

class PriorityRepositoryImpl @Inject constructor(
    private val priorityApiService: PriorityApiService,
    private val settingRepository: SettingRepository,
    private val ioDispatcher: CoroutineDispatcher
) : PriorityRepository {

    /** Calls one endpoint for the logged-in driver on ioDispatcher; failures come back as ResultData. */
    private suspend fun <T> call(request: suspend PriorityApiService.(String, Long) -> Response<T>): ResultData<T> =
        withContext(ioDispatcher) {
            // An Exception thrown by the endpoint or by result() is caught and turned into a
            // ResultData by e.result(), so callers receive a value instead of a throw. Throwables
            // that are not Exceptions still propagate.
            try {
                // The token and driver id are read from CommonPrefModel on every call, so a change
                // of login between calls is picked up without rebuilding the repository. The
                // lambda { it } passes the body type through unchanged, so the result type equals
                // the endpoint's T.
                priorityApiService.request(CommonPrefModel.accessTypeToken, CommonPrefModel.driverId)
                    .result(settingRepository) { it }
            } catch (e: Exception) {
                e.result()
            }
        }

    /**
     * Each override only names its endpoint, and `call` fills in `a` (the token) and `id` (the
     * driver id). Adding an endpoint means one more line of this same form.
     */
    override suspend fun priorityStatus(): ResultData<PriorityStatusResponse> = call { a, id -> priorityStatus(a, id) }

    override suspend fun ratingPriority(): ResultData<RatingPriorityResponse> = call { a, id -> ratingPriority(a, id) }

    override suspend fun levelPriority(): ResultData<LevelPriorityResponse> = call { a, id -> levelPriority(a, id) }

    override suspend fun licencePriority(): ResultData<LicencePriorityResponse> = call { a, id -> licencePriority(a, id) }

    override suspend fun carYearPriority(): ResultData<CarYearPriorityResponse> = call { a, id -> carYearPriority(a, id) }

    override suspend fun brandingPriority(): ResultData<BrandingPriorityResponse> = call { a, id -> brandingPriority(a, id) }

    override suspend fun trustedDriverPriority(): ResultData<TrustedDriverPriorityResponse> = call { a, id -> trustedDriverPriority(a, id) }

    override suspend fun energyPriority(): ResultData<EnergyPriorityResponse> = call { a, id -> energyPriority(a, id) }

    override suspend fun levelInfo(): ResultData<LevelInfoResponse> = call { a, id -> levelInfo(a, id) }
}
