/*
 * Suspends on the repository for the home director list and returns one ResultData, not a Flow.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase

import com.zenvinia.mytaxidriver.story.domain.repository.StoryRepository
import javax.inject.Inject

class GetStoryDirectorUseCase @Inject constructor(private val storyRepository: StoryRepository) {
    suspend operator fun invoke() = storyRepository.getHomeStoryDirector()
}
