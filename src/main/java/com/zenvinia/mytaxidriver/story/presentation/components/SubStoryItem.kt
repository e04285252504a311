/*
 * Wraps a HorizontalPager driven by the given PagerState, with swiping turned off so that pages
 * change only through that state.
 */
package com.zenvinia.mytaxidriver.story.presentation.components

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable

@Composable
fun SubStoryItem(pagerState: PagerState, content: @Composable PagerScope.(Int) -> Unit) {
    // The lambda receives each composed page's index and runs content in PagerScope.
    HorizontalPager(state = pagerState, userScrollEnabled = false) { it ->
        content(it)
    }
}
