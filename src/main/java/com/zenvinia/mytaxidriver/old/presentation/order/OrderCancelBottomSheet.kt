package com.zenvinia.mytaxidriver.old.presentation.order

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.OrderCancelBottomSheetBinding

/**
 * Cancellation bottom sheet. However it closes, it navigates to the main fragment.
 */
class OrderCancelBottomSheet : BottomSheetDialogFragment(R.layout.order_cancel_bottom_sheet) {

    private val binding: OrderCancelBottomSheetBinding by viewBinding(
        OrderCancelBottomSheetBinding::bind
    )

    private var navigatedToMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.EnergyBottomSheetMainStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true

        binding.apply {
            btnOk.setOnClickListener { dismiss() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Navigation errors, such as no NavController or an action the current destination cannot
        // take, are logged and not rethrown so teardown goes on.
        if (navigatedToMain || activity?.isChangingConfigurations == true) return
        try {
            findNavController().navigate(R.id.action_global_mainFragment)
            navigatedToMain = true
        } catch (e: Exception) {
            Log.w("OrderCancelBottomSheet", "Navigation to main fragment failed", e)
        }
    }

    /**
     * onDestroyView runs before onDestroy, so the same navigation is tried from both, but it happens only once.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (navigatedToMain || activity?.isChangingConfigurations == true) return
        try {
            findNavController().navigate(R.id.action_global_mainFragment)
            navigatedToMain = true
        } catch (e: Exception) {
            Log.w("OrderCancelBottomSheet", "Navigation to main fragment failed", e)
        }
    }
}
