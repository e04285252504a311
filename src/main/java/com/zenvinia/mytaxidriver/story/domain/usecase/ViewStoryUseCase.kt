/*
 * Marks a story as viewed by id, returning the repository's Flow of ViewStoryResponse without
 * changes.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase

import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository
import javax.inject.Inject

class ViewStoryUseCase @Inject constructor(private val storyRepository: StoryRepository) {
    operator fun invoke(storyId: Long) = storyRepository.viewStory(storyId)
}
