/*
 * Turns the repository's notification list stream into a stream of maps. Each map groups
 * notifications by their dateOfMonth string. The flow is cold: nothing is read until a collector
 * starts. Then a new map is built and emitted for each list the repository sends.
 */
package com.zenvinia.mytaxidriver.notification.domain.usecase

import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.notification.domain.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetNotificationUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository,
) {

    operator fun invoke(): Flow<Map<String, List<Notification>>> = flow {
        notificationRepository.getList().collect { newList ->
            val dateMap: MutableMap<String, MutableList<Notification>> =
                mutableMapOf()
            // A notification joins the list for its key in the order it arrives. For example,
            // [a(x), b(y), c(x)] becomes {x:[a,c], y:[b]}. Keys keep first-seen order because
            // mutableMapOf creates a LinkedHashMap.
            newList.forEach {
                if (dateMap.containsKey(it.dateOfMonth)) {
                    val list = dateMap[it.dateOfMonth]
                    list?.add(it)
                } else {
                    dateMap[it.dateOfMonth] = mutableListOf(it)
                }
            }

            // An empty list from the repository emits an empty map.
            emit(dateMap)
        }
    }
}
