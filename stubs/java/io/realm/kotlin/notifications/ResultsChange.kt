// Part of the in-memory Realm stand-in (see io.realm.kotlin.Realm).
package io.realm.kotlin.notifications

import io.realm.kotlin.query.RealmResults

class ResultsChange<T> internal constructor(val list: RealmResults<T>)
