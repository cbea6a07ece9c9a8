/*
 * Dagger factory binding CarouselRepository: get() reads the DataStore from its provider and hands
 * it, with the module, to the static provideCarouselDataSource, which other code can also call
 * directly.
 */
package carouseldata;

import androidx.datastore.core.DataStore;

import carousel.CarouselModule;
import carousel.CarouselRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the carousel's data source (carousel.CarouselRepository) through
 * CarouselModule.createRepository. Each get() calls the module again.
 */
public final class CarouselModule_ProvideCarouselDataSourceFactory implements Factory<CarouselRepository> {
  private final CarouselModule module;

  private final Provider<DataStore> dataStoreProvider;

  public CarouselModule_ProvideCarouselDataSourceFactory(CarouselModule module,
      Provider<DataStore> dataStoreProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CarouselRepository get() {
    // The provider is read at call time, so the DataStore is resolved lazily, not when the factory
    // is built.
    return provideCarouselDataSource(module, dataStoreProvider.get());
  }

  public static CarouselModule_ProvideCarouselDataSourceFactory create(CarouselModule module,
      Provider<DataStore> dataStoreProvider) {
    return new CarouselModule_ProvideCarouselDataSourceFactory(module, dataStoreProvider);
  }

  public static CarouselRepository provideCarouselDataSource(CarouselModule instance,
      DataStore dataStore) {
    // A null from createRepository throws here at once instead of reaching whatever injects the
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.createRepository(dataStore));
  }
}
