/*
 * Shows a bottom-sheet dialog whose Compose content is ForceUpdateScreen, set up from the
 * fragment's "url" and "force_update" arguments. While composing, it reads both arguments and
 * makes the sheet cancelable only when force_update is false. It wires close to dismiss and update
 * to an ACTION_VIEW intent for the url. The isShown flag makes repeated show calls add the sheet
 * once, and onDismiss clears the flag so it can be shown again.
 */
package com.zenvinia.mytaxidriver.force_update.presentation.screen

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.util.extension.contentView

class UpdateBottomSheet : BottomSheetDialogFragment() {

    private var isShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.EnergyBottomSheetMainStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = contentView(
        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
    ) {
        val link = arguments?.getString("url")
        // getBoolean gives false for a missing key, so forceUpdate is null only when no arguments
        // bundle was set, which also leaves the sheet non-cancelable.
        val forceUpdate = arguments?.getBoolean("force_update")
        // Only cancelable when an update is explicitly not forced
        isCancelable = forceUpdate == false
        DriverAppTheme {
            ForceUpdateScreen(
                closeClick = { dismiss() },
                updateClick = { openGooglePlay(link) },
                isForceUpdate = forceUpdate
            )
        }
    }

    override fun show(
        manager: FragmentManager,
        tag: String?
    ) {
        println("### show $isShown")
        // A second call before onDismiss is ignored, so one instance is never added twice.
        if (!isShown) {
            isShown = true
            super.show(manager, tag)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShown = false
    }

    private fun openGooglePlay(link: String?) {
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse(link)
        startActivity(openURL)
    }
}
