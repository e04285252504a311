/*
 * Lists the driver registration statuses, each paired with its lowercase string form in status.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

enum class DriverStatusEnum(val status: String) {
    IN_PHOTO_CONTROL("in_photo_control"),
    IN_QUEUE("in_queue"), // В очереди
    IN_REVIEW("in_review"), // На рассмотрении
    APPROVED("approved"), // Проверено
    REJECTED("rejected") // Отказано
}
