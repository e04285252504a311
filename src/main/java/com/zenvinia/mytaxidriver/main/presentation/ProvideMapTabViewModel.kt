/*
 * Returns the MapTabViewModel scoped to the given activity, so repeated calls share one instance
 * while that activity's store lives.
 */
package com.zenvinia.mytaxidriver.main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabViewModel
import com.zenvinia.mytaxidriver.old.activity.BaseActivity

class ProvideMapTabViewModel(private val activity: BaseActivity) : () -> ViewModel {

    override fun invoke(): ViewModel = ViewModelProvider(activity).get(MapTabViewModel::class.java)
}
