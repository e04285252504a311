/*
 * Enumerates three states, Requested, Complete and Failed, with no attached behavior.
 */
package uz.mytaxi.logger.internal.data.entity

internal enum class Status {
    Requested,

    Complete,

    Failed
}
