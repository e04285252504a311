/*
 * Bottom sheet that shows the driver's energy value from CommonPrefModel and colors it by
 * threshold. The style is applied in onCreate, then onViewCreated fills the bound view, picks a
 * green, yellow or red background by comparing DRIVER_ENERGY with ENERGY_GREEN and ENERGY_YELLOW,
 * and wires the history row to close the sheet and navigate.
 */
package com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.databinding.EnergyBottomSheetDialogBinding
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.util.navigateSafe
import org.jetbrains.anko.textColor

class EnergyBottomSheetDialogFragment : BottomSheetDialogFragment(R.layout.energy_bottom_sheet_dialog) {
    /**
     * Resolved from the inflated layout through bind, so it is usable only while the fragment's
     * view exists.
     */
    private val binding: EnergyBottomSheetDialogBinding by viewBinding(EnergyBottomSheetDialogBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isAdded) {
            // setStyle has to run before the dialog is created, which is why it sits in onCreate
            // and not in onViewCreated.
            setStyle(STYLE_NORMAL, R.style.EnergyBottomSheetMainStyle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isAdded) {
            binding.tvEnergy.text = CommonPrefModel.DRIVER_ENERGY.toString()
            // Both thresholds are inclusive: energy equal to ENERGY_GREEN is green, equal to
            // ENERGY_YELLOW is yellow, and anything below ENERGY_YELLOW falls to red.
            if (CommonPrefModel.DRIVER_ENERGY >= CommonPrefModel.ENERGY_GREEN) {
                binding.tvEnergy.setBackgroundResource(R.drawable.bg_energy_green_btn)
                binding.tvEnergy.textColor = ContextCompat.getColor(requireContext(), R.color.main_yellow_text)
            } else if ((CommonPrefModel.DRIVER_ENERGY >= CommonPrefModel.ENERGY_YELLOW) && (CommonPrefModel.DRIVER_ENERGY < CommonPrefModel.ENERGY_GREEN)) {
                binding.tvEnergy.setBackgroundResource(R.drawable.bg_energy_yellow_btn)
                binding.tvEnergy.textColor = ContextCompat.getColor(requireContext(), R.color.main_yellow_text)
            } else {
                binding.tvEnergy.setBackgroundResource(R.drawable.bg_energy_red_btn)
                binding.tvEnergy.textColor = ContextCompat.getColor(requireContext(), R.color.energy_menu_btn_background)
            }

            binding.llEnergyHistory.setOnClickListener {
                // The sheet is closed first so the history screen is not left under an open
                // dialog.
                dismiss()
                findNavController().navigateSafe(R.id.action_mainFragment_to_energyHistoryFragment)
            }
        }
    }
}
