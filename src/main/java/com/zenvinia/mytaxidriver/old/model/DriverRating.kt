package com.zenvinia.mytaxidriver.old.model

/**
 * Form state kept in DriverRatingViewModel: a comment and a number, 0 while none is entered.
 */
data class DriverRating(
    var comment: String = "",
    var rating: Int = 0
)
