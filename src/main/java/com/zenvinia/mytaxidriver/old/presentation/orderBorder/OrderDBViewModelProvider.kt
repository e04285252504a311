/*
 * Supplies an OrderDBViewModel through a no-argument function object, so any code expecting a
 * ViewModel factory lambda can invoke it directly.
 */
package com.zenvinia.mytaxidriver.old.presentation.orderBorder

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.presentation.order.OrderDBViewModel

object OrderDBViewModelProvider : ()->ViewModel {
    override fun invoke(): ViewModel {

        // Each call builds a new empty ViewModelStore, so every invocation yields a separate
        // instance rather than a shared one.
        return ViewModelProvider(ViewModelStore(),ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)).get(
            OrderDBViewModel::class.java)
    }

}
