package com.zenvinia.mytaxidriver.main.presentation.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme

class NotificationOrderIncreasingBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            DriverAppTheme {
                // dismiss() closes this fragment's dialog.
                BottomSheetContent(onDismiss = { dismiss() })
            }
        }
    }
}
