/*
 * Dagger factory that builds an ActivityAlarmScheduler from AlarmSchedulerModule. Each get() call
 * takes a Context from the provider and passes it to the static provideAlarmScheduler, which calls
 * the module method. Because the module builds a new scheduler on every call, each get() returns a
 * new instance.
 */
package alarms;

import android.content.Context;
import app.core.ActivityAlarmScheduler;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmSchedulerModule_ProvideAlarmSchedulerFactory implements Factory<ActivityAlarmScheduler> {
  private final AlarmSchedulerModule module;

  private final Provider<Context> contextProvider;

  public AlarmSchedulerModule_ProvideAlarmSchedulerFactory(AlarmSchedulerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityAlarmScheduler get() {
    return provideAlarmScheduler(module, contextProvider.get());
  }

  public static AlarmSchedulerModule_ProvideAlarmSchedulerFactory create(
      AlarmSchedulerModule module, Provider<Context> contextProvider) {
    return new AlarmSchedulerModule_ProvideAlarmSchedulerFactory(module, contextProvider);
  }

  public static ActivityAlarmScheduler provideAlarmScheduler(AlarmSchedulerModule instance,
      Context context) {
    // If the module method returns null, this check throws instead of handing null to the graph.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAlarmScheduler(context));
  }
}
