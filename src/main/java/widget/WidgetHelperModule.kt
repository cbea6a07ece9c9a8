/*
 * Builds a new WidgetHelper bound to the Application on every call.
 */
package widget

import android.app.Application

class WidgetHelperModule {

    fun provideWidgetHelper(
        application: Application,
    ): WidgetHelper = WidgetHelper(
        context = application,
    )
}
