/*
 * Implements the PayMe repository interface with an empty body, adding no members.
 */
package com.zenvinia.mytaxidriver.order.data.repository

import com.zenvinia.mytaxidriver.order.domain.repository.PayMeRepository

class PayMeRepositoryImpl : PayMeRepository {
}
