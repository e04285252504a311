package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import com.zenvinia.mytaxidriver.R

/**
 * Picture of the car class of a tariff alias; every alias has the same car picture.
 */
fun carPictureByAliasName(aliasName: String?): Int = R.drawable.ic_car
