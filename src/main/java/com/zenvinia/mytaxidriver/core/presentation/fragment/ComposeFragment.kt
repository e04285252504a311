/*
 * Base class for fragments drawn with Compose. onCreateView returns a ComposeView that shows the
 * subclass's Content inside DriverAppTheme and passes on the saved state.
 */
package com.zenvinia.mytaxidriver.core.presentation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme

/**
 * A fragment whose whole view is Content, drawn in DriverAppTheme. The composition lives as long
 * as the fragment's view.
 */
abstract class ComposeFragment : Fragment() {

    @Composable
    abstract fun Content(savedInstanceState: Bundle?)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposal is tied to the view lifecycle, not the fragment's, so the composition ends when
        // the view is destroyed, for example on the back stack, and the next onCreateView builds a
        // new one.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
        setContent {
            DriverAppTheme {
                Content(savedInstanceState)
            }
        }
    }
}
