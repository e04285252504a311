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
fun StoryContent(
    type: StoryContentType = StoryContentType.PHOTO,
    subStoryItem: SubStoryItem,
    buttonText: String = "",
    ctaUrl: String = "",
    isMuted: Boolean = false,
    onNext: () -> Unit = {},
    onPrevious: () -> Unit = {},
    onBufferingChange: (Boolean) -> Unit = {},
    onPlayingChange: (Boolean) -> Unit = {},
    onPause: () -> Unit = {},
    onCtaClick: (String) -> Unit = {},
    onVisibilityChange: (Boolean) -> Unit = {},
    isActive: Boolean = false,
) {
    // The button is drawn after the content in this Box, so it sits on top of the story, pinned to
    // the bottom centre.
    Box(modifier = Modifier.fillMaxSize()) {
        when (type) {

            // A null contentUrl is passed on as an empty string.
            StoryContentType.VIDEO -> StoryVideoContent(
                url = subStoryItem.contentUrl.orEmpty(),
                isMuted = isMuted,
                onVisibilityChange = onVisibilityChange,
                onNext = onNext,
                onPrevious = onPrevious,
                onBufferingChange = onBufferingChange,
                onPlayingChange = onPlayingChange,
                onPause = onPause,
                isActive = isActive
            )

            // Photos report loading through onBufferingChange and scaling through onPlayingChange,
            // so callers handle both content types with the same callbacks.
            StoryContentType.PHOTO -> StoryPhotoContent(
                imageUrl = subStoryItem,
                onPause = onPause,
                onLoadingChange = onBufferingChange,
                onScale = onPlayingChange,
                onVisibilityChange = onVisibilityChange,
                onPrevious = onPrevious,
                onNext = onNext
            )

            // Text stories get neither the item nor any callback.
            StoryContentType.TEXT -> StoryTextContent()
        }

        // The button appears only when the label has non-blank text and the URL passes
        // isValidCTAURL, so the empty defaults never show one.
        if (buttonText.isNotBlank() && ctaUrl.isValidCTAURL()) {

            PrimaryNextButton(
                modifier = Modifier
                    .padding(16.dp)
                    .align(Alignment.BottomCenter),
                isActiveBtn = true,
                text = buttonText,
                onNextClick = { onCtaClick(ctaUrl) },
            )
        }
    }

}

@PreviewLightDark
@Composable
private fun StoryContentPr() {
    DriverAppPreviewTheme {
        StoryContent(
            subStoryItem = SubStoryItem(
                contentUrl = "https://storage.example/documents/sample.png",
            ),
        )
    }
}
