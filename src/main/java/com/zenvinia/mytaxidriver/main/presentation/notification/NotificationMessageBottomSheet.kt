/*
 * Shows a notification message in a bottom sheet dialog whose single button acts on an optional
 * markdown-style link inside the text. newInstance stores the message in the fragment arguments.
 * onCreateView then reads it back, removes every link from the visible text and takes the first
 * link's label and target for the button. With no link, the button shows got_it. On tap, the
 * target is tried as an in-app deep link, then as another app's package name, then as a web URL,
 * and the sheet is dismissed afterwards in every case. MessageBottomSheetContent is the stateless
 * layout that draws the result.
 */
package com.zenvinia.mytaxidriver.main.presentation.notification

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.old.util.C
import com.zenvinia.mytaxidriver.story.utils.StoryConstants
import com.zenvinia.mytaxidriver.story.utils.extractPackageName
import com.zenvinia.mytaxidriver.story.utils.isAppScreen
import com.zenvinia.mytaxidriver.story.utils.isPackageName
import com.zenvinia.mytaxidriver.story.utils.isValidPackageName
import com.zenvinia.mytaxidriver.story.utils.isValidURL

class NotificationMessageBottomSheet : BottomSheetDialogFragment() {
    companion object {
        /**
         * The message goes into the arguments Bundle under C.MESSAGE, so it survives the fragment
         * being recreated. A null message is stored as null and is later read back as an empty
         * string.
         */
        fun newInstance(message: String?) : NotificationMessageBottomSheet {
            val bundle = Bundle().apply { putString(C.MESSAGE, message) }
            return NotificationMessageBottomSheet().apply { arguments = bundle }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        // The NavController belongs to the activity's NavHostFragment, so deep links navigate the
        // main content behind the sheet. The cast throws if that fragment is absent or of another
        // type.
        val navController = (requireActivity().supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment).navController

        composeView.setContent {
            DriverAppTheme {
                // A missing Bundle, a missing key or a null value all yield an empty message.
                // trimIndent removes the common leading indentation and a blank first or last
                // line.
                val message = arguments?.let {
                    if (it.containsKey(C.MESSAGE)) {
                        it.getString(C.MESSAGE).orEmpty().trimIndent()
                    } else {
                        ""
                    }
                } ?: ""
                // Extracts a markdown-style link "[text](url)" as the call-to-action
                val regex = Regex("\\[(.+?)]\\((.+?)\\)")
                // For "Please renew [Open](target)", groupValues is ["[Open](target)", "Open",
                // "target"], which gives the label Open and the target "target".
                val match = regex.find(message)
                // Every link is stripped from the displayed text, but only the first one feeds the
                // button, so later links simply disappear; the example above displays "Please
                // renew".
                val cleanMessage = message.replace(regex, "").trim()
                // With no link, the button shows the got_it string and ctaUrl is empty.
                val (ctaText, ctaUrl) = if (match != null && match.groupValues.size == 3)
                    match.groupValues[1] to match.groupValues[2]
                else
                    stringResource(id = R.string.got_it) to ""
                MessageBottomSheetContent(cleanMessage, ctaText) {
                    // The checks run in order and the first match wins, so a target accepted by
                    // isAppScreen is never treated as a package name or web URL. A target that
                    // matches none of them only dismisses the sheet.
                    when {
                        ctaUrl.isAppScreen() -> {
                            val uri = Uri.parse(ctaUrl)
                            navController.navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
                        }
                        ctaUrl.isPackageName() -> {
                            val packageName = ctaUrl.extractPackageName()
                            // A package-name target whose extracted name fails isValidPackageName
                            // is ignored without any message.
                            if (packageName.isValidPackageName()) {
                                StoryConstants.startAnotherApp(requireContext(), packageName)
                            }
                        }
                        ctaUrl.isValidURL() -> {
                            StoryConstants.openUrlInBrowser(ctaUrl, composeView.context)
                        }
                    }
                    // This runs after whichever branch ran, or none, so every tap closes the
                    // sheet, and any navigation or app launch is started before the dialog closes.
                    dismiss()
                }
            }
        }
        return composeView
    }
}

/**
 * Takes already-cleaned text and a ready button label, so it does no parsing of its own. Only the
 * top corners are rounded, which keeps the bottom edge square.
 */
@Composable
fun MessageBottomSheetContent(message: String, ctaText: String, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.coversBottomSheet, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
            .padding(horizontal = 12.dp)
            .padding(top = 22.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, style = AppTheme.typography.bodyNormal, textAlign = TextAlign.Center)
        // The fixed 28 dp gap separates the message from the 56 dp full-width button, whatever the
        // length of the text.
        Spacer(modifier = Modifier.height(28.dp))
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.buttonPrimary2),
        ) {
            Text(text = ctaText, style = AppTheme.typography.titleMedium)
        }
    }
}
