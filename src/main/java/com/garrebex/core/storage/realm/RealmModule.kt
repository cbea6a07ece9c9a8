/*
 * Creates the Realm App client from a fixed app id and base URL for login and sync.
 */
package com.garrebex.core.storage.realm

import io.realm.kotlin.mongodb.App
import io.realm.kotlin.mongodb.AppConfiguration

object RealmModule {

    fun provideApp(): App {
        return App.create(
            AppConfiguration.Builder(appId = "YOUR_REALM_APP_ID")
                .baseUrl("https://westeurope.azure.realm.mongodb.com").build()
        )
    }
}
