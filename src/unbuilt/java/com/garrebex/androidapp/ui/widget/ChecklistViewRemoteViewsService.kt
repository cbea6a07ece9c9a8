package com.garrebex.androidapp.ui.widget

import android.content.Intent
import android.widget.RemoteViewsService

import tm.ChecklistRemoteViewsFactory

class ChecklistViewRemoteViewsService : BaseChecklistViewRemoteViewsService() {
    lateinit var viewModel: TiimoWidgetViewModel
    override fun onGetViewFactory(intent: Intent?): RemoteViewsService.RemoteViewsFactory {
        // viewModel must be assigned before this runs. Refresh happens before the factory is built
        // from it.
        viewModel.refresh()
        return ChecklistRemoteViewsFactory(applicationContext, viewModel)
    }

}
