/*
 * Steps back one story: moves the sub pager to the previous sub page if there is one, otherwise
 * animates the main pager back.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

suspend fun goToPreviousStory(subPage: Int, subPagerState: PagerState, mainPagerState: PagerState, mainPage: Int) {
    val prevSubPage = subPage - 1
    if (prevSubPage >= 0) {
        subPagerState.scrollToPage(prevSubPage)
    } else {
        // On the first sub page, so slide to the previous user over 500 ms.
        mainPagerState.animateScrollToPage(
            mainPage - 1,
            animationSpec = tween(durationMillis = 500)
        )
    }
}
