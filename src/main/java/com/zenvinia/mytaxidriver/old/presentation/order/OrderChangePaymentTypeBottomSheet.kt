/*
 * Shows a bottom sheet whose OK button only dismisses it. Because isCancelable is true, back and
 * outside touches can also cancel it.
 */
package com.zenvinia.mytaxidriver.old.presentation.order

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.OrderChangePaymetTypeBottomSheetBinding

class OrderChangePaymentTypeBottomSheet : BottomSheetDialogFragment(R.layout.order_change_paymet_type_bottom_sheet) {

    /**
     * The binding is built from the fragment's view, so it is read only inside onViewCreated.
     */
    private val binding: OrderChangePaymetTypeBottomSheetBinding by viewBinding(
        OrderChangePaymetTypeBottomSheetBinding::bind
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle runs in onCreate, before the dialog is built, so the sheet picks up this theme.
        setStyle(STYLE_NORMAL, R.style.EnergyBottomSheetMainStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = true

        binding.apply {
            btnOk.setOnClickListener { dismiss() }
        }
    }
}
