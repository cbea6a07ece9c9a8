/*
 * Builder for ServiceComponent: bindService binds the Service instance into the graph, then build
 * creates the component.
 */
package app.di.builders;

import android.app.Service;

import app.di.components.ServiceComponent;
import dagger.BindsInstance;

public interface ServiceComponentBuilder {
  ServiceComponentBuilder bindService(@BindsInstance Service service);
  ServiceComponent build();
}
