/*
 * Per-color flag; the migration marks custom colors from preferences Undeletable.
 */
package com.garrebex.core.storage.datastore.colors

enum class DataVisibility {
    Deletable,
    Undeletable,
    Hidden,
}
