/*
 * String checks that decide whether a story call-to-action target is a web URL, an in-app deeplink
 * or an app package reference; isValidCTAURL accepts any of the three.
 */
package com.zenvinia.mytaxidriver.story.utils

fun String.isAppScreen(): Boolean {
    return this.startsWith(StoryConstants.APP_DEEPLINK_PREFIX)
}

fun String.isPackageName(): Boolean {
    return this.startsWith(StoryConstants.APP_PACKAGE_NAME_PREFIX)
}

fun String.isValidURL(): Boolean {
    val regex = Regex("^(http://|https://)?(www\\.)?([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}(/.*)?$")
    return this.matches(regex)
}

fun String.isValidPackageName(): Boolean {
    return Regex("""^[a-zA-Z][a-zA-Z0-9_]*(\.[a-zA-Z][a-zA-Z0-9_]*)*$""").matches(this)
}


/**
 * substringAfter returns the whole string when the full prefix is missing, so for example
 * "packagename:x" is checked unchanged.
 */
fun String.extractPackageName(): String{
   return this.substringAfter(StoryConstants.APP_PACKAGE_NAME_PREFIX_FULL)
}

fun String.containsValidPackageName(): Boolean{
    return this.extractPackageName().isValidPackageName()
}

fun String.isValidCTAURL(): Boolean {
    return this.isValidURL() || this.isAppScreen() || (this.isPackageName() && this.containsValidPackageName())
}
