package widgetutil

import android.app.Application

class WidgetStringBuilderModule {
    /**
     * Creates a new WidgetStringBuilder on every call.
     */
    fun provideWidgetStringBuilder(application: Application): WidgetStringBuilder = WidgetStringBuilder(application)
}
