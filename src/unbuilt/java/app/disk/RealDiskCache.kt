/*
 * Implements DiskCache on top of a DiskLruCache, which gets the size limit, directory, file system
 * and cleanup dispatcher. Caller keys are turned into SHA-256 hex strings before they reach the
 * LRU cache. Each entry has two files: metadata at index 0 and data at index 1. Snapshots give
 * read access and editors give write access, and each can turn into the other: a snapshot can
 * close and open an editor, and an editor can produce a snapshot.
 */
package app.disk

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

internal class RealDiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher,
) : DiskCache {

    /**
     * A valueCount of ENTRIES (2) gives each entry exactly the two slots that METADATA and DATA
     * address.
     */
    private val lruCache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = VERSION,
        valueCount = ENTRIES,
    )

    /**
     * When the LRU cache has no snapshot for the hashed key, this returns null.
     */
    override fun openSnapshot(key: String): DiskCache.Snapshot? {
        val snapshot = lruCache.get(key.hash()) ?: return null
        return RealSnapshot(snapshot)
    }

    /**
     * If the LRU cache gives no editor for the hashed key, this returns null.
     */
    override fun openEditor(key: String): DiskCache.Editor? {
        val editor = lruCache.edit(key.hash()) ?: return null
        return RealEditor(editor)
    }

    /**
     * Any key, however long or whatever characters it holds, becomes 64 lowercase hex characters,
     * because SHA-256 yields 32 bytes.
     */
    private fun String.hash() = encodeUtf8().sha256().hex()

    companion object {
        const val VERSION = 1
        const val ENTRIES = 2
        const val METADATA = 0
        const val DATA = 1
    }

    private class RealSnapshot(private val snapshot: LruSnapshot) : DiskCache.Snapshot {
        override val metadata get() = snapshot.file(METADATA)
        override val data get() = snapshot.file(DATA)

        /**
         * The result is null when the underlying snapshot gives no editor.
         */
        override fun closeAndEdit(): DiskCache.Editor? {
            val editor = snapshot.edit() ?: return null
            return RealEditor(editor)
        }

        override fun close() = snapshot.close()
    }

    private class RealEditor(private val editor: LruEditor) : DiskCache.Editor {
        override val metadata get() = editor.file(METADATA)
        override val data get() = editor.file(DATA)

        override fun snapshot(): DiskCache.Snapshot? {
            val snapshot = editor.snapshot() ?: return null
            return RealSnapshot(snapshot)
        }

        override fun abort() = editor.abort()
    }
}
