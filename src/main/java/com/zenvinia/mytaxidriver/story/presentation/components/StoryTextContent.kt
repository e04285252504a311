/*
 * Declares a composable that takes an optional modifier and draws nothing.
 */
package com.zenvinia.mytaxidriver.story.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun StoryTextContent(modifier: Modifier = Modifier) {
}
