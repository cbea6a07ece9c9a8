// Stand-in for Realm Kotlin (io.realm.kotlin:library-base / library-sync). The real package cannot run here:
// its JVM native library is built for linux x86_64 only (none for Arm), and its model classes need Realm's
// Kotlin compiler plugin. This is a plain in-memory store with only the members the app calls. Objects live
// in memory for the life of the process, one store per synced user (as the real on-disk file per user);
// queries understand `field == $N` joined by AND. The sync server is not rebuilt: nothing leaves the device.
package io.realm.kotlin

import io.realm.kotlin.mongodb.sync.SyncConfiguration
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

interface TypedRealm {
    fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>
}

class Realm private constructor(internal val store: Store) : TypedRealm {

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery(store, clazz, query, args.toList())

    suspend fun <R> write(block: MutableRealm.() -> R): R = store.writeLock.withLock {
        val result = MutableRealm(store).block()
        store.changed()
        result
    }

    fun close() {}

    companion object {
        private val stores = mutableMapOf<String, Store>()

        fun open(configuration: SyncConfiguration): Realm {
            val store = synchronized(stores) { stores.getOrPut(configuration.user.app.appId + "/" + configuration.user.id) { Store() } }
            val realm = Realm(store)
            configuration.initialSubscriptions?.run { io.realm.kotlin.mongodb.sync.MutableSubscriptionSet().write(realm) }
            return realm
        }
    }

    internal class Store {
        val objects = mutableListOf<TypedRealmObject>()
        val writeLock = Mutex()
        val version = kotlinx.coroutines.flow.MutableStateFlow(0L)
        fun changed() { version.value = version.value + 1 }
    }
}

enum class UpdatePolicy { ERROR, ALL }

class MutableRealm internal constructor(private val store: Realm.Store) : TypedRealm {

    override fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String, vararg args: Any?): RealmQuery<T> =
        RealmQuery(store, clazz, query, args.toList())

    fun <T : io.realm.kotlin.types.RealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T {
        synchronized(store.objects) {
            if (store.objects.any { it === instance }) return instance
            val key = primaryKey(instance)
            val existing = store.objects.firstOrNull { it::class == instance::class && key != null && primaryKey(it) == key }
            if (existing != null) {
                if (updatePolicy == UpdatePolicy.ERROR) {
                    throw IllegalArgumentException("Attempting to create an object of type '${instance::class.simpleName}' with an existing primary key value '$key'.")
                }
                store.objects.remove(existing)
            }
            store.objects.add(instance)
        }
        return instance
    }

    fun delete(deleteable: io.realm.kotlin.types.RealmObject) {
        synchronized(store.objects) {
            if (!store.objects.removeIf { it === deleteable }) {
                throw IllegalArgumentException("Cannot delete unmanaged object")
            }
        }
    }

    private fun primaryKey(obj: Any): Any? =
        obj::class.java.declaredFields.firstOrNull { it.isAnnotationPresent(io.realm.kotlin.types.annotations.PrimaryKey::class.java) }
            ?.let { it.isAccessible = true; it.get(obj) }
}
