package widget

import android.app.Application

class WidgetModule {

    /**
     * Creates a new updater on every call, bound to the given application.
     */
    fun provideCurrentActivityWidgetUpdater(
        application: Application,
    ): CurrentActivityWidgetUpdater = CurrentActivityWidgetUpdater(
        application = application,
    )
}
