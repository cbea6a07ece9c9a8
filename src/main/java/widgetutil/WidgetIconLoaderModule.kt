package widgetutil

import android.content.Context

class WidgetIconLoaderModule {
    /**
     * Creates a new WidgetIconLoader on every call.
     */
    fun provideWidgetIconLoader(context: Context): WidgetIconLoader = WidgetIconLoader(context)
}
