/*
 * Dagger factory binding the carousel DataStore: get() resolves a Context and a
 * CoroutineDispatcher from their providers and passes them, with the module, to the static
 * provideCarouselDataStore.
 */
package carouseldata;

import android.content.Context;

import androidx.datastore.core.DataStore;

import carousel.CarouselModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the carousel DataStore through CarouselModule.createDataStore. Each get() calls the module
 * again.
 */
public final class CarouselModule_ProvideCarouselDataStoreFactory implements Factory<DataStore> {
  private final CarouselModule module;

  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public CarouselModule_ProvideCarouselDataStoreFactory(CarouselModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DataStore get() {
    // Both providers are read on every get(), context first, so nothing is resolved when the
    // factory is built.
    return provideCarouselDataStore(module, contextProvider.get(), dispatcherProvider.get());
  }

  public static CarouselModule_ProvideCarouselDataStoreFactory create(CarouselModule module,
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new CarouselModule_ProvideCarouselDataStoreFactory(module, contextProvider, dispatcherProvider);
  }

  public static DataStore provideCarouselDataStore(CarouselModule instance, Context context,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides turns a null DataStore from createDataStore into an immediate
    // exception here instead of a later failure in whoever injects it.
    return Preconditions.checkNotNullFromProvides(instance.createDataStore(context, dispatcher));
  }
}
