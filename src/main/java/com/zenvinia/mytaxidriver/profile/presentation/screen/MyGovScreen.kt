/*
 * Shows MyGovContent inside a Fragment by returning a ComposeView as the fragment's view.
 * MyGovContent wraps MyGovWebContent in DriverAppTheme, and the preview wraps that in the theme a
 * second time.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.Fragment
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme

class MyGovScreen : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is tied to the view lifecycle, not the fragment's own lifecycle, so
            // it is disposed whenever the view is destroyed, even while the fragment instance
            // stays alive.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
            )
            setContent {
                MyGovContent()
            }
        }
    }

    @Preview
    @Composable
    fun MyGovPreview() {
        DriverAppTheme {
            MyGovContent()
        }
    }
}

@Composable
fun MyGovContent() = DriverAppTheme { MyGovWebContent() }
