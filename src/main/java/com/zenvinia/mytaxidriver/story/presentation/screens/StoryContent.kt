/*
 * Shows one sub-story page by picking a video, photo or text composable from the content type and
 * passing the caller's navigation, pause, reaction and close callbacks down to it. When a
 * call-to-action label and URL are both accepted, a button is laid over the bottom of the page,
 * and clicking it hands the URL to the caller.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.story.domain.model.SubStoryItem
import com.zenvinia.mytaxidriver.story.presentation.components.StoryPhotoContent
import com.zenvinia.mytaxidriver.story.presentation.components.StoryTextContent
import com.zenvinia.mytaxidriver.story.presentation.components.StoryVideoContent
import com.zenvinia.mytaxidriver.story.utils.StoryContentType
import com.zenvinia.mytaxidriver.story.utils.isValidCTAURL

@Composable
internal fun StoryContent(
    contentType: StoryContentType = StoryContentType.PHOTO,
    subStoryPage: SubStoryItem,
    ctaText: String = "",
    ctaUrl: String = "",
    pausedByDialog: Boolean = false,
    onNext: () -> Unit = {},
    onPrevious: () -> Unit = {},
    onPause: (Boolean) -> Unit = {},
    onLike: (Boolean) -> Unit = {},
    onDislike: (Boolean) -> Unit = {},
    onClose: () -> Unit = {},
    onCta: (String) -> Unit = {},
    isVisibleToUser: Boolean = false,
) {
    // The Box fills the screen so the button can align to its bottom edge, and the button is
    // declared after the content so it is drawn on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        when (contentType) {

            // Dialog pausing drives isPaused, and lifecycle observation follows isVisibleToUser; a
            // null contentUrl is passed as an empty string.
            StoryContentType.VIDEO -> StoryVideoContent(
                videoUrl = subStoryPage.contentUrl.orEmpty(),
                isPaused = pausedByDialog,
                onPress = onPause,
                onNext = onNext,
                onPrevious = onPrevious,
                onLike = onLike,
                onDislike = onDislike,
                onClose = onClose,
                observeLifecycle = isVisibleToUser
            )

            // The photo variant gets the whole page item and receives onPause under its isPlaying
            // parameter.
            StoryContentType.PHOTO -> StoryPhotoContent(
                item = subStoryPage,
                onClose = onClose,
                onLike = onLike,
                onDislike = onDislike,
                isPlaying = onPause,
                onPrevious = onPrevious,
                onNext = onNext
            )

            // The text variant takes no arguments, so for TEXT pages the page data and callbacks
            // go unused here.
            StoryContentType.TEXT -> StoryTextContent()
        }

        // With the default empty ctaText the first check fails, so no button appears whatever
        // ctaUrl holds.
        if (ctaText.isNotBlank() && ctaUrl.isValidCTAURL()) {

            PrimaryNextButton(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter),
                enabled = true,
                text = ctaText,
                onClick = { onCta(ctaUrl) },
            )
        }
    }

}

@PreviewLightDark
@Composable
private fun StoryContentPr() {
    DriverAppPreviewTheme {
        // Only a page is given, so this previews the PHOTO layout with no call-to-action button.
        StoryContent(
            subStoryPage = SubStoryItem(
                contentUrl = "https://storage.example/documents/sample.png",
            ),
        )
    }
}
