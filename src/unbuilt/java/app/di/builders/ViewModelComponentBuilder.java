/*
 * Builder for ViewModelComponent; the chained bind methods give a k0_2 handle and a
 * ComponentModule to the graph before build.
 */
package app.di.builders;

import androidx.lifecycle.k0_2;

import app.di.components.ViewModelComponent;
import app.di.modules.ComponentModule;
import dagger.BindsInstance;

public interface ViewModelComponentBuilder {
  ViewModelComponentBuilder bindSavedStateHandle(@BindsInstance k0_2 handle);
  ViewModelComponentBuilder bindModule(@BindsInstance ComponentModule module);
  ViewModelComponent build();
}
