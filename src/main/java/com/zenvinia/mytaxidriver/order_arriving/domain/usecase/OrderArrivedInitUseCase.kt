/*
 * A parameterless suspend function type that is run for its effect and returns Unit.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase

interface OrderArrivedInitUseCase : suspend () -> Unit
