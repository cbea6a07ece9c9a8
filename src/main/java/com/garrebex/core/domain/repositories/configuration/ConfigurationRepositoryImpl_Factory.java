/*
 * Builds ConfigurationRepositoryImpl objects from a PurchaseManager, a WebService, a FileReader
 * and an application Context. Each of these is resolved from its own stored provider when get() is
 * called. get() passes the values through newInstance to the constructor in a fixed order, so
 * create, the constructor, newInstance and get() must all list the dependencies the same way.
 */
package com.garrebex.core.domain.repositories.configuration;

import android.content.Context;

import com.garrebex.core.data.filereader.FileReader;
import com.garrebex.core.data.webapi.WebService;
import com.garrebex.core.domain.payments.PurchaseManager;

import javax.inject.Provider;

public final class ConfigurationRepositoryImpl_Factory implements Provider<ConfigurationRepositoryImpl> {
  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<WebService> webServiceProvider;

  private final Provider<FileReader> fileReaderProvider;

  /**
   * Named for an application Context, but its type is plain Context; nothing here checks which
   * kind of Context the binding supplies.
   */
  private final Provider<Context> applicationContextProvider;

  public ConfigurationRepositoryImpl_Factory(Provider<PurchaseManager> purchaseManagerProvider,
      Provider<WebService> webServiceProvider, Provider<FileReader> fileReaderProvider,
      Provider<Context> applicationContextProvider) {
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.webServiceProvider = webServiceProvider;
    this.fileReaderProvider = fileReaderProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  /**
   * Calls each of the four providers once per call and builds a new ConfigurationRepositoryImpl
   * without caching it. Arguments are evaluated left to right, so a failing provider stops the
   * later ones from running.
   */
  @Override
  public ConfigurationRepositoryImpl get() {
    return newInstance(purchaseManagerProvider.get(), webServiceProvider.get(), fileReaderProvider.get(), applicationContextProvider.get());
  }

  public static ConfigurationRepositoryImpl_Factory create(
      Provider<PurchaseManager> purchaseManagerProvider, Provider<WebService> webServiceProvider,
      Provider<FileReader> fileReaderProvider, Provider<Context> applicationContextProvider) {
    return new ConfigurationRepositoryImpl_Factory(purchaseManagerProvider, webServiceProvider, fileReaderProvider, applicationContextProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the repository directly; get()
   * relies on it too.
   */
  public static ConfigurationRepositoryImpl newInstance(PurchaseManager purchaseManager,
      WebService webService, FileReader fileReader, Context applicationContext) {
    return new ConfigurationRepositoryImpl(purchaseManager, webService, fileReader, applicationContext);
  }
}
