/*
 * Backs the checklist widget's list by refreshing the injected view model and handing it to a new
 * ChecklistRemoteViewsFactory.
 */
package com.garrebex.androidapp.ui.widget

import android.content.Intent
import android.widget.RemoteViewsService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import tm.ChecklistRemoteViewsFactory

@AndroidEntryPoint
class ChecklistViewRemoteViewsService : BaseChecklistViewRemoteViewsService() {
    @Inject
    lateinit var viewModel: TiimoWidgetViewModel
    override fun onGetViewFactory(intent: Intent?): RemoteViewsService.RemoteViewsFactory {
        // The refresh runs before the factory is built, so the factory gets a view model that has
        // just been refreshed.
        viewModel.refresh()
        return ChecklistRemoteViewsFactory(applicationContext, viewModel)
    }

}
