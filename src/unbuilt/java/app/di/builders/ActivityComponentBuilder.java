/*
 * Builder contract that yields an ActivityComponent through build, with no bound instances.
 */
package app.di.builders;

import app.di.components.ActivityComponent;

public interface ActivityComponentBuilder {
  ActivityComponent build();
}
