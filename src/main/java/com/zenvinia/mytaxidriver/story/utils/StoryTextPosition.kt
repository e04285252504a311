/*
 * Story text placement, top or bottom, each with its string form.
 */
package com.zenvinia.mytaxidriver.story.utils

internal enum class StoryTextPosition(val textPosition: String) {
    TOP("top"),
    BOTTOM("bottom")
}
