package app.common;

import activity.notifications.ActivityDataServiceInjector;
import activity.notifications.FirebaseListenerInjector;
import activity.notifications.ForeGroundNotificationServiceInjector;
import dagger.hilt.internal.GeneratedComponent;
import widget.ActivityListServiceInjector;
import widget.ChecklistServiceInjector;

/**
 * One per service: injects the services.
 */
public abstract class ServiceComponent implements dagger.hilt.android.components.ServiceComponent,
    GeneratedComponent,
    ActivityDataServiceInjector,
    ActivityListServiceInjector,
    ChecklistServiceInjector,
    FirebaseListenerInjector,
    ForeGroundNotificationServiceInjector {
}
