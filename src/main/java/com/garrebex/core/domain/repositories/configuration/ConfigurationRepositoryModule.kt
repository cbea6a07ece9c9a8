/*
 * Supplies a ConfigurationRepository by building a new ConfigurationRepositoryImpl, which combines
 * purchase state, server and local configuration, and preferences.
 */
package com.garrebex.core.domain.repositories.configuration

import android.content.Context
import com.garrebex.core.data.filereader.FileReader
import com.garrebex.core.data.webapi.WebService
import com.garrebex.core.domain.payments.PurchaseManager

class ConfigurationRepositoryModule {
    fun provideConfigurationRepository(
        purchaseManager: PurchaseManager,
        webService: WebService,
        fileReader: FileReader,
        context: Context
    ): ConfigurationRepository {
        // Arguments are passed by position in the order the ConfigurationRepositoryImpl
        // constructor declares them.
        return ConfigurationRepositoryImpl(
            purchaseManager,
            webService,
            fileReader,
            context
        )
    }
}
