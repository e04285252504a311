/*
 * Shows a warning bottom sheet with a looping animation, a heading, a body text and one button
 * that closes it. The fragment only hosts a ComposeView. All layout lives in
 * BlockBottomSheetContent, which receives the dismiss action as a lambda, so the same content runs
 * in the fragment with dismiss() and in a preview with a no-op.
 */
package com.zenvinia.mytaxidriver.main.presentation.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

/**
 * Dialog fragment whose view is a ComposeView instead of an inflated layout, so everything visible
 * comes from BlockBottomSheetContent.
 */
class NotificationMissOrdersBlockBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            DriverAppTheme {
                // Handing dismiss() over as onDismiss makes the OK button close this dialog, and
                // DriverAppTheme wraps the content.
                BlockBottomSheetContent(onDismiss = { dismiss() })
            }
        }
    }
}

/**
 * Uses an empty dismiss lambda, so the button does nothing here, and no DriverAppTheme wrapper is
 * applied, unlike in the fragment.
 */
@PreviewLightDark
@Composable
fun BlockBottomSheetContentPreView() {
    BlockBottomSheetContent {}
}

@Composable
fun BlockBottomSheetContent(
    onDismiss: () -> Unit,
) {
    // The composition is null until the raw warning resource is parsed, and LottieAnimation draws
    // nothing until then.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.warning),
    )
    val isPlaying by remember { mutableStateOf(true) }
    // Progress goes from 0 to 1 and restarts endlessly because iterations is IterateForever.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying,
        iterations = LottieConstants.IterateForever,
    )

    // The background comes before the paddings, so the top-rounded surface spans the full width
    // while content is inset 12dp at the sides, 6dp on top and 16dp at the bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                AppTheme.colorScheme.coversBottomSheet,
                RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp,
                ),
            )
            .padding(horizontal = 12.dp)
            .padding(
                top = 6.dp,
                bottom = 16.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // Here padding precedes background, so the rounded backdrop is inset 56dp per side and
        // wraps the 176x76dp animation. Its top edge sits 6 + 16 + 6 = 28dp below the sheet's top.
        Box(
            modifier = Modifier
                .padding(horizontal = 56.dp, vertical = 6.dp)
                .background(
                    AppTheme.colorScheme.coversSurfaceBase,
                    RoundedCornerShape(16.dp),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Passing progress as a lambda reads the state at draw time instead of recomposing
            // this call on every animation frame.
            LottieAnimation(
                composition = composition,
                progress = { progress },
                modifier = Modifier
                    .width(176.dp)
                    .height(76.dp),
            )
        }

        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.be_careful),
            style = AppTheme.typography.titleSmall,
        )
        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = stringResource(R.string.miss_orders_block),
            style = AppTheme.typography.bodyNormal,
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(28.dp))
        // Full-width 56dp button on the same coversSurfaceBase color as the animation backdrop,
        // and its only action is onDismiss.
        Button(
            onClick = onDismiss,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.coversSurfaceBase),
        ) {
            Text(
                text = stringResource(R.string.okay),
                style = AppTheme.typography.titleSmall,
                color = AppTheme.colorScheme.contentSecondary,
            )
        }
    }
}
