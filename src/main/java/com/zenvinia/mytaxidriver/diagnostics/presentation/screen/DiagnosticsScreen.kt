package com.zenvinia.mytaxidriver.diagnostics.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.zenvinia.mytaxidriver.core.presentation.ui.theme.MyTaxiDriverTheme
import com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.DiagnosticsViewModel
import com.zenvinia.mytaxidriver.diagnostics.presentation.viewmodel.impl.DiagnosticsViewModelImpl
import com.zenvinia.mytaxidriver.diagnostics.utils.KillerManager
import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DiagnosticsScreen : Hilt_DiagnosticsScreen() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // Initialised on every view creation, before the composition is set up.
        KillerManager.init(requireContext())
        composeView.apply {
            // Disposal follows the view lifecycle, not the fragment's, so the composition ends
            // with the view even while the fragment stays on the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))

            setContent {
                MyTaxiDriverTheme {
                    // Scoped to the fragment, so the same instance survives recomposition and view
                    // recreation; lazy only defers the lookup.
                    val viewModel: DiagnosticsViewModel by lazyNotThreadSafe {
                        ViewModelProvider(this@DiagnosticsScreen)[DiagnosticsViewModelImpl::class.java]
                    }

                    val state = viewModel.uiStateFlow.collectAsState()

                    DiagnosticsScreenContent(
                        uiState = state,
                        event = viewModel::onEventDispatch,
                        fragmentActivity = requireActivity()
                    )
                }
            }
        }
        return composeView
    }
}
