/*
 * Hands the widget's collection view an AnytimeWidgetFactory over the application context and
 * injected WidgetPresenter; injection must come before onGetViewFactory, since the lateinit field
 * throws if unset.
 */
package com.garrebex.androidapp.ui.widget.currentactivity

import android.content.Intent
import android.widget.RemoteViewsService
import javax.inject.Inject
import widget.AnytimeWidgetFactory
import widget.WidgetPresenter

class ActivityListService : ActivityListServiceBase() {
    @Inject
    lateinit var currentActivityWidgetStateMachine: WidgetPresenter

    override fun onGetViewFactory(intent: Intent?): RemoteViewsService.RemoteViewsFactory {
        return AnytimeWidgetFactory(applicationContext, currentActivityWidgetStateMachine)
    }
}
