/*
 * Passes car lookups straight to RegistrationApi and returns its models as they come: no
 * ResultData wrapping, no dispatcher switch and no catch, so any exception from the API reaches
 * the suspending caller.
 */
package com.zenvinia.mytaxidriver.online_registration.data.repository

import com.zenvinia.mytaxidriver.online_registration.data.remote.RegistrationApi
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarColors
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarFuelTypes
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarManufacturers
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarModels
import com.zenvinia.mytaxidriver.online_registration.domain.repository.CarRepository
import javax.inject.Inject

class CarRepositoryImpl @Inject constructor(
    private val registrationApi: RegistrationApi
) : CarRepository {

    override suspend fun searchManufacturers(searchQuery: String, page: Int): CarManufacturers =
        registrationApi.searchManufacturers(searchQuery, page)

    /**
     * manufacturer narrows the model search, while the query and page go through as given.
     */
    override suspend fun searchCarModels(searchQuery: String, page: Int, manufacturer: String): CarModels =
        registrationApi.searchCarModels(searchQuery, page, manufacturer)

    /**
     * Colors and fuel types are paged only, with no search text.
     */
    override suspend fun getCarColors(page: Int): CarColors = registrationApi.getCarColors(page)

    override suspend fun getFuelTypes(page: Int): CarFuelTypes = registrationApi.getFuelTypes(page)
}
