/*
 * Sends an activity's new state to every connected wearable node. It first asks the node client
 * for the connected nodes. Once that lookup succeeds, it serializes the activity to JSON a single
 * time and sends the same bytes to each node, on the path chosen for the action. No failure
 * listener is attached, so a failed lookup sends nothing and the result of each send is not
 * checked.
 */
package com.garrebex.core.util

import android.content.Context
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.ActivityAction
import com.google.android.gms.wearable.Wearable

object DataLayerWrapper {

    fun sendActivityAction(
        context: Context,
        activity: TiimoActivity,
        action: ActivityAction
    ) {

        Wearable.getNodeClient(context)
            .connectedNodes
            .addOnSuccessListener { allNodes ->
                val messageClient = Wearable.getMessageClient(context)
                val json = NotificationUtilities.gson.toJson(activity)
                for (node in allNodes) {
                    messageClient.sendMessage(
                        node.id,
                        when (action) {
                            ActivityAction.Started -> DataLayerKeys.Paths.ActivityActionPaths.start
                            ActivityAction.Paused -> DataLayerKeys.Paths.ActivityActionPaths.pause
                            ActivityAction.Resumed -> DataLayerKeys.Paths.ActivityActionPaths.resume
                            // Completed and Ended share one path, so a receiver cannot tell them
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
