// Part of the in-memory Realm stand-in (see io.realm.kotlin.Realm): the sync configuration. With no sync
// server, subscriptions only record their queries and waiting for remote data returns at once.
package io.realm.kotlin.mongodb.sync

import io.realm.kotlin.Realm
import io.realm.kotlin.mongodb.User
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

fun interface InitialSubscriptionsCallback {
    fun MutableSubscriptionSet.write(realm: Realm)
}

class MutableSubscriptionSet internal constructor() {
    private val queries = mutableListOf<RealmQuery<*>>()

    fun <T : TypedRealmObject> add(query: RealmQuery<T>, name: String? = null, updateExisting: Boolean = false): RealmQuery<T> {
        queries.add(query)
        return query
    }
}

class SyncConfiguration private constructor(
    val user: User,
    val schema: Set<KClass<out TypedRealmObject>>,
    internal val initialSubscriptions: InitialSubscriptionsCallback?,
) {
    class Builder(private val user: User, private val schema: Set<KClass<out TypedRealmObject>>) {
        private var initialSubscriptions: InitialSubscriptionsCallback? = null

        fun initialSubscriptions(rerunOnOpen: Boolean = false, initialSubscriptionBlock: InitialSubscriptionsCallback) =
            apply { initialSubscriptions = initialSubscriptionBlock }

        fun waitForInitialRemoteData(timeout: kotlin.time.Duration = kotlin.time.Duration.INFINITE) = this

        fun build() = SyncConfiguration(user, schema, initialSubscriptions)
    }
}
