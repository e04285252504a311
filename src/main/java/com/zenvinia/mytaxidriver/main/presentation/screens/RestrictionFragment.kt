/*
 * Renders the restriction screen for a LegalStatusResponse read from the fragment arguments and
 * supplies its three callbacks: system back, navigation to self-employment, and navigation to the
 * licence screen. The licence callback forwards the licence cost so the next screen gets a price.
 */
package com.zenvinia.mytaxidriver.main.presentation.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.fragment.ComposeFragment
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse

class RestrictionFragment : ComposeFragment() {

    @Composable
    override fun Content(savedInstanceState: Bundle?) {
        // The fragment must be opened with a "legal_status" argument; the non-null cast fails when
        // it is missing.
        val args = arguments?.getSerializable("legal_status") as LegalStatusResponse

        RestrictionScreenContent(
            args,
            onBackClick = remember(this) {
                {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            },
            selfEmploymentOnClick = remember(this) {
                {
                    findNavController().navigate(R.id.selfEmploymentFragment)
                }
            },
            getLicenceOnClick = remember(args, this) {
                {
                    findNavController().navigate(
                        R.id.licenceFragment,
                        bundleOf(
                            "license_price" to args.license?.licenseCost
                        )
                    )
                }
            }
        )
    }
}
