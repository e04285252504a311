/*
 * Exposes TariffOrderViewModel creation as a no-argument function object that callers invoke like
 * a factory lambda.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderBorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.tariff.presentation.TariffOrderViewModel

object TariffOrderViewModelProvider :()->ViewModel {
    override fun invoke(): ViewModel {
        // Because the ViewModelStore is created per call and not kept, instances are never shared
        // between callers; the factory comes from the application object.
        return ViewModelProvider(ViewModelStore(),ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)).get(
            TariffOrderViewModel::class.java)
    }
}
