/*
 * Takes messages from the wearable data layer and turns each into an action on an activity or a
 * checklist item. onMessageReceived picks the action by message path and parses the payload as
 * JSON with the injected Gson. It then calls the matching ActivityActions method off the main
 * thread and refreshes the current-activity widget. onDataChanged only logs.
 */
package com.garrebex.androidapp.services

import activity.notifications.ActivityActions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import javax.inject.Inject
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.MessageEvent

class ActivityDataService : InjectableServiceBase() {
    /**
     * Every parsed message is handed to this ActivityActions.
     */
    @Inject
    lateinit var dataLayerViewModel: ActivityActions

    @Inject
    lateinit var gson: Gson

    /**
     * Only logs: type 1 (DataEvent.TYPE_CHANGED) with its data item, type 2 (TYPE_DELETED) as a
     * deletion; other types are ignored and nothing is stored or forwarded.
     */
    override fun onDataChanged(eventBuffer: DataEventBuffer) {
        for (event in eventBuffer) {
            val type = event.getType()
            if (type == 1) {
                Timber.i(event.dataItem.toString())
            } else if (type == 2) {
                Timber.i("Data Deleted")
            }
        }
    }


    override fun onMessageReceived(messageEvent: MessageEvent) {
        super.onMessageReceived(messageEvent)

        // Runs on an IO-dispatcher coroutine, so this method returns before the action is applied,
        // and messages that arrive close together may be handled in any order.
        CoroutineScope(Dispatchers.IO).launch {

            when (messageEvent.path) {
                "/pause" -> {
                    // Payload bytes are decoded with the default charset, UTF-8 on Android.
                    // Malformed JSON is logged, and both it and an empty payload, for which Gson
                    // returns null, end the coroutine with no action and no widget refresh. Every
                    // path below repeats this.
                    val activity = try {
                        gson.fromJson<TiimoActivity>(String(messageEvent.data), object : TypeToken<TiimoActivity>() {}.type)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                            ?: return@launch
                    dataLayerViewModel.markPaused(activity)
                }

                "/resume" -> {
                    val activity = try {
                        gson.fromJson<TiimoActivity>(String(messageEvent.data), object : TypeToken<TiimoActivity>() {}.type)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                            ?: return@launch
                    dataLayerViewModel.markResumed(activity)
                }
                "/resets" -> {
                    val activity = try {
                        gson.fromJson<TiimoActivity>(String(messageEvent.data), object : TypeToken<TiimoActivity>() {}.type)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                            ?: return@launch
                    dataLayerViewModel.markReset(activity)
                }
                "/start" -> {
                    val activity = try {
                        gson.fromJson<TiimoActivity>(String(messageEvent.data), object : TypeToken<TiimoActivity>() {}.type)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                            ?: return@launch
                    dataLayerViewModel.markStarted(activity)
                }
                "/end" -> {
                    val activity = try {
                        gson.fromJson<TiimoActivity>(String(messageEvent.data), object : TypeToken<TiimoActivity>() {}.type)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                            ?: return@launch
                    dataLayerViewModel.markEnded(activity)
                }
                "/uncheck" -> {
                    // Checklist paths parse a ChecklistItem instead of an activity.
                    val item = try {
                        gson.fromJson<ChecklistItem>(String(messageEvent.data), object : TypeToken<ChecklistItem>() {}.type)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                            ?: return@launch
                    dataLayerViewModel.uncheckItem(item)
                }
                "/check" -> {
                    val item = try {
                        gson.fromJson<ChecklistItem>(String(messageEvent.data), object : TypeToken<ChecklistItem>() {}.type)
                    } catch (e: Exception) {
                        Timber.e(e)
                        null
                    }
                            ?: return@launch
                    dataLayerViewModel.checkItem(item)
                }
            }

            // Runs after every path that reached the end, including unknown paths, but not after a
            // parse failure.
            ActivityHelper.updateCurrentActivityWidget(applicationContext)
        }
    }

}
