// Part of the in-memory Realm stand-in (see io.realm.kotlin.Realm): queries and their results.
package io.realm.kotlin.query

import io.realm.kotlin.Realm
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class RealmQuery<T : TypedRealmObject> internal constructor(
    private val store: Realm.Store,
    private val clazz: KClass<T>,
    private val filter: String,
    private val args: List<Any?>,
) {
    /** `field == $N` terms joined by AND; TRUEPREDICATE matches everything. */
    private val terms: List<Pair<String, Int>> = if (filter.trim() == "TRUEPREDICATE") {
        emptyList()
    } else {
        filter.split(Regex("(?i)\\s+(AND|&&)\\s+")).map { term ->
            val match = Regex("^\\s*(\\w+)\\s*==\\s*\\$(\\d+)\\s*$").find(term)
                ?: throw IllegalArgumentException("Unsupported query: '$filter'")
            match.groupValues[1] to match.groupValues[2].toInt()
        }
    }

    private fun matches(obj: Any): Boolean = terms.all { (field, index) ->
        val f = obj::class.java.getDeclaredField(field).apply { isAccessible = true }
        f.get(obj) == args[index]
    }

    fun find(): RealmResults<T> = synchronized(store.objects) {
        RealmResults(store.objects.filter { clazz.isInstance(it) && matches(it) }.map { clazz.java.cast(it) })
    }

    fun asFlow(): Flow<ResultsChange<T>> = store.version.map { ResultsChange(find()) }.distinctUntilChanged()
}

class RealmResults<T> internal constructor(private val items: List<T>) : List<T> by items {
    override fun equals(other: Any?) = other is RealmResults<*> && items == other.items
    override fun hashCode() = items.hashCode()
}
