/*
 * An empty class that takes no dependencies and calls nothing.
 */
package com.zenvinia.mytaxidriver.story.domain.usecase

class GetStoryByIdUseCase {
}
