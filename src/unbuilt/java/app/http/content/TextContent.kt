/*
 * Text body sent as bytes. The text is encoded once, at construction, in the charset named by the
 * content type, and the length and description are derived from that.
 */
package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.utils.io.charsets.encodeToByteArray

public class TextContent(
    private val text: String,
    override val contentType: ContentType,
    override val status: HttpStatusCode? = null
) : OutgoingContent.ByteArrayContent() {

    override val bytes: ByteArray = run {
        // Uses the content type's charset parameter and falls back to UTF-8 when there is none.
        val charset = contentType.charset() ?: Charsets.UTF_8

        if (charset == Charsets.UTF_8) {
            text.encodeToByteArray()
        } else {
            charset.newEncoder().encodeToByteArray(text, 0, text.length)
        }
    }

    /**
     * Counts encoded bytes, not characters; for example, "é" in UTF-8 gives 2.
     */
    override val contentLength: Long? get() = bytes.size.toLong()

    /**
     * Shows at most the first 30 characters of the text.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
