/*
 * Story content kinds, each paired with its string form in contentType.
 */
package com.zenvinia.mytaxidriver.story.utils

internal enum class StoryContentType(val contentType: String) {
    VIDEO("video"),
    PHOTO("photo"),
    TEXT("text")
}
