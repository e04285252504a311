/*
 * Wraps a composable in a ComposeView for a fragment, by default using the fragment's context and
 * disposing the composition when the view is detached from the window.
 */
package com.zenvinia.mytaxidriver.core.util.extension

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

fun Fragment.contentView(
    compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindow,
    context: Context = requireContext(),
    content: @Composable () -> Unit
) = ComposeView(context).apply {
    setViewCompositionStrategy(compositionStrategy)
    setContent(content)
}
