/*
 * Hosts Compose UI in fragments: subclasses supply Content, and onCreateView wraps it in a
 * full-size ComposeView built by the contentView extension.
 */
package com.zenvinia.mytaxidriver.old.presentation.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

abstract class ComposeFragment : Fragment() {
    @Composable
    protected abstract fun Content()
    /**
     * Final, so subclasses cannot replace the view; the composition is disposed when the
     * fragment's view lifecycle is destroyed, not when the view leaves the window.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = contentView(
        requireContext(),
        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner),
    ) { Content() }
}

/**
 * With the default strategy, the composition is disposed as soon as the view is detached from its
 * window.
 */
fun Fragment.contentView(
    context: Context,
    compositionStrategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindow,
    content: @Composable () -> Unit
) = ComposeView(context).apply {
    setViewCompositionStrategy(compositionStrategy)
    setContent(content)
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    )
}
