/*
 * Turns an android.resource URI of the form type/name into one that names the resource by its
 * numeric id. The id is looked up in the package named by the URI's authority.
 */
package fetch

import android.content.ContentResolver
import android.net.Uri
import p8.l_2

/** A [Fetcher] that maps a [Uri] with the scheme 'android.resource' to a resource [Uri]. */
class ResourceUriFetcher : Fetcher<Uri, Uri> {

  private fun isAndroidResourceUri(uri: Uri) =
    uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
      !uri.authority.isNullOrBlank() &&
      uri.pathSegments.size == 2

  override fun fetch(data: Uri, options: l_2): Uri? {
    // URIs without that scheme, an authority and exactly two path segments give null.
    if (!isAndroidResourceUri(data)) return null
    val authority = data.authority.orEmpty()
    val resources = options.g().packageManager.getResourcesForApplication(authority)
    val segments = data.pathSegments
    val id = resources.getIdentifier(segments[1], /* defType */ segments[0], /* defPackage */ authority)

    // getIdentifier returns 0 when nothing matches, which throws IllegalStateException here.
    check(id != 0) { "Invalid android.resource URI: $data" }
    return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
  }
}
