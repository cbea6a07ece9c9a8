/*
 * Decodes the image at a content Uri into a Bitmap, using MediaStore.getBitmap below Android P and
 * ImageDecoder from P on, with deprecation warnings suppressed for the older call.
 */
package app.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

@Suppress("DEPRECATION")
fun ContentResolver.loadBitmap(uri: Uri): Bitmap =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        MediaStore.Images.Media.getBitmap(this, uri)
    } else {
        val source = ImageDecoder.createSource(this, uri)
        ImageDecoder.decodeBitmap(source)
    }
