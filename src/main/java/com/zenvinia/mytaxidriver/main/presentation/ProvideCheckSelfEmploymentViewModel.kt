/*
 * Returns, on each call, the CheckSelfEmploymentViewModel scoped to the given activity;
 * ViewModelProvider hands back the same instance while that activity's store lives.
 */
package com.zenvinia.mytaxidriver.main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.CheckSelfEmploymentViewModel

class ProvideCheckSelfEmploymentViewModel(private val activity: BaseActivity) : () -> ViewModel {

    override fun invoke(): ViewModel =
        ViewModelProvider(activity).get(CheckSelfEmploymentViewModel::class.java)
}
