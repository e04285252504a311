package com.zenvinia.mytaxidriver.old.presentation.status

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.zenvinia.mytaxidriver.databinding.CheckStatusActivityBinding
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe

/**
 * Uses its own ViewModelStore, not the fragment's, so one instance is created on first use and
 * shared until the process ends. Not thread-safe: first access belongs on the main thread.
 */
internal val viewModel by lazyNotThreadSafe {
    ViewModelProvider(
        ViewModelStore(),
        ViewModelProvider.AndroidViewModelFactory.getInstance(MyTaxiDriver.application)
    )
        .get<StatusCheckViewModel>(StatusCheckViewModel::class.java)
}

internal var message: String? = null

internal var _binding: CheckStatusActivityBinding? = null

/**
 * Throws until onCreateView has assigned _binding.
 */
internal val binding: CheckStatusActivityBinding
    get() = _binding!!
