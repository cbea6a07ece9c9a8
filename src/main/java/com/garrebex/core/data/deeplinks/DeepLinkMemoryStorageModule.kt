/*
 * Each call returns a new DeepLinkMemoryStorage, so instances share no stored link.
 */
package com.garrebex.core.data.deeplinks

class DeepLinkMemoryStorageModule {

    fun provideDeepLinkMemoryStorage(): DeepLinkMemoryStorage {
        return DeepLinkMemoryStorage()
    }
}
