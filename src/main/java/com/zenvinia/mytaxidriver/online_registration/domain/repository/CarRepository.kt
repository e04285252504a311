/*
 * Declares the lookups that the car paging sources call one page at a time, for manufacturers,
 * models, colours and fuel types. Each one suspends and returns the page object itself, not a
 * ResultData.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.repository

import com.zenvinia.mytaxidriver.online_registration.domain.model.CarColors
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarFuelTypes
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarManufacturers
import com.zenvinia.mytaxidriver.online_registration.domain.model.CarModels

interface CarRepository {

    suspend fun searchManufacturers(searchQuery: String, page: Int): CarManufacturers

    suspend fun searchCarModels(searchQuery: String, page: Int, manufacturer: String): CarModels

    suspend fun getCarColors(page: Int): CarColors

    suspend fun getFuelTypes(page: Int): CarFuelTypes
}
