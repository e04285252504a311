/*
 * Cuts a string at fixed offsets into the "+abc (de) fgh ij kl" layout.
 */
package com.zenvinia.mytaxidriver.profile.presentation.util

fun String?.phoneNumberFormat() =
    "+${this?.take(3)} (${this?.substring(3, 5)}) " +
            "${this?.substring(5, 8)} " +
            "${this?.substring(8, 10)} ${this?.takeLast(2)}"
