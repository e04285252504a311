/*
 * Loads the grouped story list by returning the repository's Flow directly, adding no mapping or
 * filtering.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase

import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository
import javax.inject.Inject

class GetStoriesUseCase @Inject constructor(private val storyRepository: StoryRepository) {
    operator fun invoke() = storyRepository.getStories()
}
