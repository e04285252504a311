/*
 * Callback contract with one method that takes an ExchangeOrderNewResult.
 */
package com.zenvinia.mytaxidriver.old.model

import com.zenvinia.mytaxidriver.old.api.json.ExchangeOrderNewResult

/**
 * Базовый интерфейс колбека.
 */
interface ExchangeCallback {
    fun onComplete(obj: ExchangeOrderNewResult)
}
