/*
 * Bottom sheet variants: a denial notice naming the denied permission, or location information.
 */
package com.zenvinia.mytaxidriver.permissions.utils

sealed interface BottomSheetContentType {
    data class PermissionDeniedContent(val deniedPermissionType: PermissionDenialType) :
        BottomSheetContentType

    data object LocationInfoContent : BottomSheetContentType
}
