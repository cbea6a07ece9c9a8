package widgetutil

import android.app.Application

class WidgetUpdateBroadcasterModule {
    /**
     * Creates a new WidgetUpdateBroadcaster on every call.
     */
    fun provideWidgetUpdateBroadcaster(application: Application): WidgetUpdateBroadcaster = WidgetUpdateBroadcaster(application)
}
