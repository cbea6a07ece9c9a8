package fetch

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import p8.l_2
import t8.i_2

/** A [Fetcher] that maps a [Uri] with the scheme 'file' (or without a scheme) to a [File]. */
class FileUriFetcher : Fetcher<Uri, File> {

  private fun isFileUri(uri: Uri) =
    !i_2.q(uri) &&
      uri.scheme.let { it == null || it == ContentResolver.SCHEME_FILE } &&
      // The path must be absolute.
      uri.path.orEmpty().startsWith('/') &&
      i_2.h(uri) != null

  override fun fetch(data: Uri, options: l_2): File? {
    if (!isFileUri(data)) return null
    // With the 'file' scheme only the path is kept, dropping any query or fragment.
    return if (data.scheme == ContentResolver.SCHEME_FILE) {
      data.path?.let(::File)
    } else {
      // Without a scheme the whole string is already an absolute path, e.g. "/sdcard/a.png".
      File(data.toString())
    }
  }
}
