// Part of the in-memory Realm stand-in (see io.realm.kotlin.Realm): the model base types and lists.
package io.realm.kotlin.types

interface TypedRealmObject

interface BaseRealmObject : TypedRealmObject

interface RealmObject : BaseRealmObject

interface EmbeddedRealmObject : BaseRealmObject

interface RealmList<E> : MutableList<E>

internal class UnmanagedRealmList<E>(private val items: MutableList<E> = mutableListOf()) : RealmList<E>, MutableList<E> by items {
    override fun equals(other: Any?) = other is List<*> && items == other
    override fun hashCode() = items.hashCode()
    override fun toString() = items.toString()
}
