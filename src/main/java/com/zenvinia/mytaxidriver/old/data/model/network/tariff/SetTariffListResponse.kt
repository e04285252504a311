package com.zenvinia.mytaxidriver.old.data.model.network.tariff

/**
 * Reply of POST /v1/drivers/{driverId}/tariffs/; no field of it is read yet.
 */
class SetTariffListResponse
