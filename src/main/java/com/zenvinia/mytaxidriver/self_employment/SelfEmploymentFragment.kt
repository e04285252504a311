/*
 * Hosts the self-employment flow inside a Hilt-enabled fragment by rooting a Voyager Navigator at
 * SelfEmploymentScreen. The screen receives the "self_employment_reason" string from the fragment
 * arguments, and further navigation happens inside that Navigator rather than through the
 * fragment.
 */
package com.zenvinia.mytaxidriver.self_employment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import cafe.adriel.voyager.navigator.Navigator
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView
import com.zenvinia.mytaxidriver.self_employment.presentation.screens.SelfEmploymentScreen
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SelfEmploymentFragment : Hilt_SelfEmploymentFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = contentView(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)) {
        DriverAppTheme {
            // Missing arguments or a missing key both give an empty message rather than null.
            val reason = arguments?.getString("self_employment_reason").orEmpty()

            Navigator(SelfEmploymentScreen(selfEmploymentMessage = reason))
        }
    }
}
