package app.common;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import java.util.Map;

/**
 * One per view model: hands Hilt's view model factory the providers of the view models.
 */
public abstract class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  /**
   * No view model here is created with assisted injection.
   */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }
}
