/*
 * Makes a click modifier that ignores repeat clicks until the flag is set back: a click clears a
 * remembered flag, and the LaunchedEffect keyed on that flag restarts on the change and sets it
 * true again.
 */
package com.zenvinia.mytaxidriver.core.util.extension

import android.annotation.SuppressLint
import androidx.compose.foundation.clickable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@SuppressLint("ComposeModifierComposed")
fun Modifier.clickableOnce(
    onClick: () -> Unit
): Modifier = composed(
    inspectorInfo = {
        name = "clickableOnce"
        this.value = onClick
    }
) {
    var enableAgain by remember { mutableStateOf(true) }
    // Re-enables clicking after the flag has been cleared by a click
    LaunchedEffect(key1 = enableAgain, block = { enableAgain = true })
    val clickable = remember(onClick) {
        {
            // Clicks that arrive while the flag is false, before that effect has run, do nothing.
            if (enableAgain) {
                enableAgain = false
                onClick()
            }
        }
    }
    Modifier.clickable(onClick = clickable)
}
