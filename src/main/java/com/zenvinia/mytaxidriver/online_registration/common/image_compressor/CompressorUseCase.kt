package com.zenvinia.mytaxidriver.online_registration.common.image_compressor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Limits of one compress() call; default() sets them.
 */
class Compression {
    var width = 612
    var height = 816
    var quality = 80
}

fun Compression.default(width: Int = 612, height: Int = 816, quality: Int = 80) {
    this.width = width
    this.height = height
    this.quality = quality
}

/**
 * Writes a JPEG copy of an image into the cache, scaled down by powers of two while it stays at
 * least width x height. A file that does not decode as an image is returned unchanged.
 */
class CompressorUseCase(private val context: Context) {

    suspend fun compress(file: File, block: Compression.() -> Unit = { default() }): File = withContext(Dispatchers.IO) {
        val compression = Compression().apply(block)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= compression.width && bounds.outHeight / (sampleSize * 2) >= compression.height) {
            sampleSize *= 2
        }
        val bitmap = BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return@withContext file
        val compressed = File(context.cacheDir, "compressed_${file.nameWithoutExtension}.jpg")
        compressed.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, compression.quality, it) }
        compressed
    }
}
