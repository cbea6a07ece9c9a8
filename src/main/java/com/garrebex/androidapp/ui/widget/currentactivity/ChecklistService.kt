/*
 * Hands the checklist widget a ChecklistWidgetFactory over the application context and injected
 * WidgetPresenter, ignoring the intent; the presenter must be injected before onGetViewFactory.
 */
package com.garrebex.androidapp.ui.widget.currentactivity

import android.content.Intent
import javax.inject.Inject
import widget.ChecklistWidgetFactory
import widget.WidgetPresenter

class ChecklistService : ChecklistServiceBase() {
    @Inject
    lateinit var currentActivityWidgetStateMachine: WidgetPresenter

    override fun onGetViewFactory(intent: Intent?): ChecklistWidgetFactory {
        return ChecklistWidgetFactory(applicationContext, currentActivityWidgetStateMachine)
    }
}
