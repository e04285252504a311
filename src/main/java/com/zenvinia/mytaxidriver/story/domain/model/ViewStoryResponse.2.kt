package com.zenvinia.mytaxidriver.story.domain.model

/**
 * Arguments are positional, so their order must follow StoriesByUserDetailed's constructor. The
 * fifth is always false, and a null subStories becomes an empty list.
 */
fun ViewStoryResponse.toStoriesByUserDetailed() = StoriesByUserDetailed(
    id,
    icon,
    title,
    isActive,
    false,
    ctaText,
    ctaUrl,
    details,
    subStories ?: listOf()
)
