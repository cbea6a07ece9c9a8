/*
 * Supplies the factory for the checklist widget's list. On each request it injects the widget view
 * model and clears its cache so the factory reads fresh data. It then hands the view model and
 * application context to ChecklistRemoteViewsFactory.
 */
package com.garrebex.androidapp.widget

import android.content.Intent
import android.widget.RemoteViewsService

import com.garrebex.androidapp.TiimoApplication
import com.garrebex.core.viewmodel.WidgetViewModel

import javax.inject.Inject

import widgets.ChecklistRemoteViewsFactory

class ChecklistViewRemoteViewsService : RemoteViewsService() {

    @Inject
    lateinit var viewModel: WidgetViewModel

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        (applicationContext as TiimoApplication)
            .appComponent()
            .inject(this)
        viewModel.invalidateCache()
        return ChecklistRemoteViewsFactory(applicationContext, viewModel)
    }
}
