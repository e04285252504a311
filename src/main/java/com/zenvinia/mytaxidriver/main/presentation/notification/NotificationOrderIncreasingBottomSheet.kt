/*
 * Shows a bottom sheet about rising demand, with a looping surge animation, a heading, a body text
 * and two side-by-side buttons. The fragment hosts a ComposeView that renders BottomSheetContent
 * inside DriverAppTheme and passes dismiss() as onDismiss, which both buttons call. The preview
 * runs the same content under DriverAppPreviewTheme with an empty lambda. The spacings and the
 * animation box match BlockBottomSheetContent, but the texts here are fixed literals rather than
 * string resources.
 */
package com.zenvinia.mytaxidriver.main.presentation.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

/**
 * Dialog fragment whose view is a ComposeView instead of an inflated layout, so the sheet's
 * appearance comes entirely from BottomSheetContent.
 */
class NotificationOrderIncreasingBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            DriverAppTheme {
                // Passing dismiss() as onDismiss means either button closes this dialog.
                BottomSheetContent(onDismiss = { dismiss() })
            }
        }
    }
}

@Composable
fun BottomSheetContent(onDismiss: () -> Unit) {
    // The composition stays null until the raw surge resource has been parsed, and LottieAnimation
    // draws nothing until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.surge))
    val isPlaying by remember { mutableStateOf(true) }
    // With Int.MAX_VALUE iterations the animation keeps looping while the sheet is shown. The
    // composition is passed positionally as the first argument.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = isPlaying,
        iterations = Int.MAX_VALUE,
    )

    // The background is applied before padding, so the top-rounded surface fills the width while
    // content is inset 12dp per side, 6dp on top and 16dp at the bottom. The second padding's zero
    // start and end add nothing to the 12dp.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colorScheme.coversBottomSheet,
                shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                )
            )
            .padding(horizontal = 12.dp)
            .padding(start = 0.dp, top = 6.dp, end = 0.dp, bottom = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(16.dp))
        // Padding precedes background, so the rounded backdrop is inset 56dp per side and wraps
        // the 176x76dp animation. It starts 6 + 16 + 6 = 28dp below the sheet's top edge.
        Box(
            modifier = Modifier
                .padding(horizontal = 56.dp, vertical = 6.dp)
                .background(
                    color = AppTheme.colorScheme.coversSurfaceBase,
                    shape = RoundedCornerShape(16.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier.width(176.dp).height(76.dp)
            )
        }
        Spacer(Modifier.height(24.dp))

        // The heading and body are literal strings, so they show the same text whatever the device
        // locale.
        Text(
            text = "Buyurtmalar ko’paymoqda!",
            style = AppTheme.typography.titleSmall
        )

        Spacer(Modifier.height(16.dp))

        Text(
            text = "Liniyaga chiqing va yuqori talabli buyurtmalarni bajaring!",
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyNormal
        )
        Spacer(Modifier.height(28.dp))

        // Both buttons carry weight(1f), so they take equal halves of the width left after the 8dp
        // gap between them.
        Row(
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                alignment = Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Secondary button on coversSurfaceGBase, and its only action is onDismiss.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colorScheme.coversSurfaceGBase
                )
            ) {
                Text(
                    text = "Ortga qaytish",
                    style = AppTheme.typography.titleMedium,
                )
            }
            // Button on buttonPrimary2. It also only calls onDismiss, so both buttons have the
            // same effect.
            Button(
                onClick = onDismiss,
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colorScheme.buttonPrimary2
                )
            ) {
                Text(
                    text = "Liniyaga chqiqish",
                    style = AppTheme.typography.titleMedium,
                )
            }
        }
    }
}

@PreviewLightDark
@Composable
fun BottomSheetContentPreView() {
    // Wraps the content in DriverAppPreviewTheme so the preview gets theme colors and typography,
    // and the empty lambda leaves both buttons inert.
    DriverAppPreviewTheme {
        BottomSheetContent {

        }
    }
}
