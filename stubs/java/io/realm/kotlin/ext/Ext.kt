// Part of the in-memory Realm stand-in (see io.realm.kotlin.Realm): the extension functions the app calls.
package io.realm.kotlin.ext

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.TypedRealmObject
import io.realm.kotlin.types.UnmanagedRealmList

fun <T> realmListOf(vararg elements: T): RealmList<T> = UnmanagedRealmList(elements.toMutableList())

inline fun <reified T : TypedRealmObject> TypedRealm.query(query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T> =
    query(T::class, query, *args)
