package app.http.content

import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel

/**
 * Content to be sent in an HTTP message.
 */
public sealed class OutgoingContent {
    /**
     * Content without a body.
     */
    public abstract class NoContent : OutgoingContent()

    /**
     * Content held as a byte array.
     */
    public abstract class ByteArrayContent : OutgoingContent() {
        /**
         * The raw bytes of the content.
         */
        public abstract val bytes: ByteArray
    }

    /**
     * Content read from a [ByteReadChannel].
     */
    public abstract class ReadChannelContent : OutgoingContent() {
        /**
         * The channel to read the content from.
         */
        public abstract val channel: ByteReadChannel
    }

    /**
     * Optional status code, null by default.
     */
    public open val status: HttpStatusCode? get() = null

    /**
     * Optional content length.
     */
    public abstract val contentLength: Long?

    /**
     * Optional content type, null by default.
     */
    public open val contentType: ContentType? get() = null

    /**
     * Headers of the content, empty by default.
     */
    public open val headers: Headers get() = Headers.Empty
}
