package com.garrebex.core.util

import android.content.Context
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityAction
import td.w_2

object DataLayerWrapper {

    fun sendActivityAction(
        context: Context,
        tiimoActivity: TiimoActivity,
        action: ActivityAction
    ) {

        // Sending happens only in the success listener. With no nodes returned, the loop sends
        // nothing.
        w_2.c(context)
            .d()
            .addOnSuccessListener { allNodes ->
                val messageClient = w_2.b(context)
                // The activity is serialized once and the same JSON goes to every node.
                val json = NotificationUtilities.gson.t(tiimoActivity)
                for (node in allNodes) {
                    messageClient.d(
                        node.id,
                        when (action) {
                            ActivityAction.Started -> DataLayerKeys.Paths.ActivityActionPaths.start
                            ActivityAction.Paused -> DataLayerKeys.Paths.ActivityActionPaths.pause
                            ActivityAction.Resumed -> DataLayerKeys.Paths.ActivityActionPaths.resume
                            // Completed and Ended share one path, so receivers cannot tell them
                            // apart.
                            ActivityAction.Completed, ActivityAction.Ended -> DataLayerKeys.Paths.ActivityActionPaths.end
                            ActivityAction.Reset -> DataLayerKeys.Paths.ActivityActionPaths.reset
                            ActivityAction.Restart -> DataLayerKeys.Paths.ActivityActionPaths.restart
                        },
                        json.toByteArray()
                    )
                }
            }
    }
}
