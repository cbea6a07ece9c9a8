/*
 * Stores CarouselData as JSON for a DataStore. readFrom reads the whole stream into memory and
 * decodes it as UTF-8 text, while writeTo encodes straight into the output stream.
 */
package carousel

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
import java.io.InputStream
import java.io.OutputStream

object CarouselSerializer : Serializer<CarouselData> {
    /**
     * Used when the file does not exist yet: every card shown.
     */
    override val defaultValue: CarouselData = CarouselData()

    override suspend fun readFrom(input: InputStream): CarouselData {
        return try {
            Json.decodeFromString(
                deserializer = CarouselData.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (e: SerializationException) {
            // Malformed or mismatching JSON is rethrown as CorruptionException so DataStore treats
            // the file as corrupt, while other exceptions, such as I/O errors, pass through
            // unchanged.
            throw CorruptionException("Cannot read input stream ", e)
        }
    }

    override suspend fun writeTo(t: CarouselData, output: OutputStream) {
        Json.encodeToStream(t, output)
    }
}
