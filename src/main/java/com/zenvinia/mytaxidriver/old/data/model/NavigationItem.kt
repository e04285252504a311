/*
 * Pairs a string-resource title and an editable subtitle with separate day and night drawable
 * icons.
 */
package com.zenvinia.mytaxidriver.old.data.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NavigationItem(
    @StringRes val title: Int,
    var subTitle: String,
    @DrawableRes val iconDay: Int,
    @DrawableRes val iconNight: Int
)
