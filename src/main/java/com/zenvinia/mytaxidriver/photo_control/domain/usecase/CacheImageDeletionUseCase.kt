/*
 * Deletes a cached image file; a null file is ignored and a failed delete goes unreported.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase

import java.io.File

class CacheImageDeletionUseCase {

    operator fun invoke(imageFile: File?) {
        imageFile?.delete()
    }
}
