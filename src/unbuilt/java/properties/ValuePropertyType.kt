/*
 * Describes a single-value property: storage type, nullability, and primary-key, index and
 * full-text flags.
 */
package properties

data class ValuePropertyType(
    val storageType: StorageType,
    override val isNullable: Boolean,
    val isPrimaryKey: Boolean,
    val isIndexed: Boolean,
    val isFullTextIndexed: Boolean,
) : PropertyType
