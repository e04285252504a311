/*
 * Returns the LoginViewModel scoped to the given activity; repeated calls yield the same instance
 * while that activity's store lives.
 */
package com.zenvinia.mytaxidriver.main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.presentation.login.LoginViewModel

class ProvideLoginViewModel(private val activity: BaseActivity) : () -> ViewModel {

    override fun invoke(): ViewModel = ViewModelProvider(activity).get(LoginViewModel::class.java)
}
