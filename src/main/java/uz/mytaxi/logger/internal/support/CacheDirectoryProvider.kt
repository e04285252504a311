/*
 * Single-method functional interface, so a lambda returning a cache directory File can implement
 * it.
 */
package uz.mytaxi.logger.internal.support

import java.io.File

internal fun interface CacheDirectoryProvider {
    fun provide(): File
}
