/*
 * Empty marker interface with no members to implement.
 */
package com.zenvinia.mytaxidriver.order.domain.repository

interface PayMeRepository
