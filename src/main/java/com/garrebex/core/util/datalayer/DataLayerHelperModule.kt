/*
 * Hilt module that builds DataLayerHelper from the application context and the injected Gson,
 * installed in the singleton component.
 */
package com.garrebex.core.util.datalayer

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class DataLayerHelperModule {
  /**
   * Reusable lets Hilt cache an instance without a strict singleton guarantee.
   */
  @Provides
  @Reusable
  fun provideDataLayerHelper(@ApplicationContext context: Context, gson: Gson): DataLayerHelper =
      DataLayerHelper(context, gson)
}
