/*
 * Builds a WidgetPresenter from ten collaborators supplied by the caller, passing each one through
 * unchanged. The module holds no state, so each call constructs a new presenter around whatever
 * instances it is handed.
 */
package widget

import com.garrebex.core.domain.ThemeProvider
import com.garrebex.core.domain.repositories.ActivityRepository
import com.garrebex.core.domain.repositories.tracking.TrackingRepository
import com.garrebex.core.storage.datastore.activity.ActivityDataSource
import kotlinx.coroutines.CoroutineDispatcher
import widgetutil.WidgetIconLoader
import widgetutil.WidgetStringBuilder
import widgetutil.WidgetUpdateBroadcaster

class WidgetPresenterModule {
    /**
     * The WidgetStore argument becomes widgetCountDownTimer and the WidgetHelper becomes
     * currentActivityWidgetUpdater. Nothing here creates or caches them, so the caller decides
     * which instances are shared.
     */
    fun provideWidgetPresenter(
        activityRepository: ActivityRepository,
        themeProvider: ThemeProvider,
        trackingRepository: TrackingRepository,
        widgetIconLoader: WidgetIconLoader,
        widgetCountDownTimer: WidgetStore,
        currentActivityWidgetUpdater: WidgetHelper,
        widgetUpdateBroadcaster: WidgetUpdateBroadcaster,
        widgetStringBuilder: WidgetStringBuilder,
        activityDataSource: ActivityDataSource,
        dispatcher: CoroutineDispatcher,
    ): WidgetPresenter {
        // Named arguments keep each value tied to its parameter even if the WidgetPresenter
        // constructor's order changes.
        return WidgetPresenter(
            activityRepository = activityRepository,
            themeProvider = themeProvider,
            trackingRepository = trackingRepository,
            widgetIconLoader = widgetIconLoader,
            widgetCountDownTimer = widgetCountDownTimer,
            currentActivityWidgetUpdater = currentActivityWidgetUpdater,
            widgetUpdateBroadcaster = widgetUpdateBroadcaster,
            widgetStringBuilder = widgetStringBuilder,
            activityDataSource = activityDataSource,
            dispatcher = dispatcher,
        )
    }
}
