/*
 * Keeps app data in sync with connected Wear OS devices through the Wearable Data Layer, storing
 * each value as Gson JSON under a string key in a data item at a fixed path. Reads run through the
 * generic getDataLayerNodes, which checks Play Services, lists connected nodes and asks each node
 * for its item at that path, resuming with the first one it can read. Writes go through
 * sendDataToDataLayer as urgent data items, while check and uncheck events go out as one-shot
 * messages to every node. Each getter and its matching sender use the same path and key, so a
 * change to one side must be made on the other too.
 */
package com.garrebex.core.util.datalayer

import android.content.Context
import android.net.Uri
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.util.Credentials
import com.garrebex.core.domain.DEFAULT_PRIMARY_COLOR
import com.garrebex.core.storage.datastore.profile.TiimoProfile
import logging.Logger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable

class DataLayerHelper(private val context: Context, internal val gson: Gson) {

    /**
     * Wraps the Task-based node query in a suspend call; a failure is logged and becomes an empty
     * list, so callers treat it as having no connected device.
     */
    private suspend fun getDataLayerNodes(): List<Node> {
        return suspendCoroutine { continuation ->
            Wearable.getNodeClient(context)
                .connectedNodes
                .addOnSuccessListener {
                    continuation.resume(it)
                }
                .addOnFailureListener {
                    Logger.error(it)
                    continuation.resume(emptyList())
                }
        }
    }

    /**
     * Returns null when Play Services is unavailable, no node is connected, or no node yields a
     * readable item. The reified T lets the TypeToken keep the full generic type, such as
     * List<TiimoActivity>, so Gson builds the right element type.
     */
    private suspend inline fun <reified T> getDataLayerNodes(path: String, key: String): T? {
        if (!hasDataLayer(context)) return null

        val nodes = getDataLayerNodes()
        if (nodes.isEmpty()) return null

        val uriBuilder = Uri.Builder().scheme("wear").path(path)
        val dataClient = Wearable.getDataClient(context)

        val dataItemTasks = nodes.map { dataClient.getDataItem(uriBuilder.authority(it.id).build()) }

        // Counts requests that ended without a readable item; when it reaches the number of
        // requests, every one has failed.
        var numProcessed = 0

        // Resumes with the first item that could be read, or with null once every request has failed.
        return suspendCoroutine { continuation ->
            for (task in dataItemTasks) {
                task.addOnCompleteListener {
                    // The first successful item resumes the call. If that item fails to decode,
                    // the call resumes with null and does not try the other nodes' items.
                    if (task.isSuccessful && task.result != null) {
                        try {
                            val dataItem = task.result!!
                            val result: T? = try {
                                val dataMap = DataMapItem.fromDataItem(dataItem).dataMap
                                val type = object : TypeToken<T>() {}.type
                                gson.fromJson(dataMap.getString(key), type)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                null
                            }
                            continuation.resume(result)
                            return@addOnCompleteListener
                        } catch (e: Exception) {
                            Logger.error(e)
                        }
                    }
                    numProcessed += 1
                    // With three nodes that all fail, the third completion brings the count to 3
                    // and resumes with null.
                    if (numProcessed == dataItemTasks.size) {
                        continuation.resume(null)
                    }
                }
            }
        }
    }

    /**
     * Any result other than ConnectionResult.SUCCESS counts as no data layer.
     */
    private fun hasDataLayer(context: Context): Boolean {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    /**
     * Sends the JSON of data, or an empty payload when data is null, to every connected node. It
     * suspends until each send has completed, whether or not it succeeded, and returns at once
     * when no node is connected.
     */
    private suspend fun <T> sendDataLayerMessage(path: String, data: T?) {
        val nodes = getDataLayerNodes()
        val messageClient = Wearable.getMessageClient(context)

        if (nodes.isEmpty()) return

        suspendCoroutine<Unit> { continuation ->
            var numSent = 0
            val tasks = nodes.map { deviceNode ->
                val message = if (data != null) gson.toJson(data) else ""

                val task = messageClient
                    .sendMessage(
                        deviceNode.id,
                        path,
                        message.toByteArray()
                    )

                task.addOnCompleteListener { sendTask ->
                    Logger.debug(
                        "Send message ${path} " +
                                "to ${deviceNode.displayName} " +
                                "with data $message" +
                                ": isSuccessful = ${sendTask.isSuccessful}" +
                                "}"
                    )
                    // With two nodes, the call resumes only after both send tasks have completed.
                    numSent += 1
                    if (numSent == nodes.size) {
                        continuation.resume(Unit)
                    }
                }
            }
        }
    }

    /**
     * Stores the JSON under key in a data item at path, and setUrgent asks for prompt delivery.
     * The method does not wait, and its empty completion listener ignores the outcome.
     */
    private fun sendDataToDataLayer(data: Any?, path: String, key: String) {
        val putDataMapRequest = PutDataMapRequest.create(path)
        val dataAsJson = gson.toJson(data)
        putDataMapRequest.setUrgent()
        putDataMapRequest.dataMap.putString(key, dataAsJson)
        val putDataRequest = putDataMapRequest.asPutDataRequest()
        Wearable.getDataClient(context).putDataItem(putDataRequest).addOnCompleteListener { }
    }

    /**
     * Decodes a DataItem the caller already holds, using the same JSON-under-key layout that the
     * senders write. Any failure is recorded to Crashlytics and gives null.
     */
    inline fun <reified T> decode(dataItem: DataItem, key: String, gson: Gson): T? {
        return try {
            val dataMap = DataMapItem.fromDataItem(dataItem).dataMap
            val type = object : TypeToken<T>() {}.type
            gson.fromJson(dataMap.getString(key), type)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Gives an empty list when no activities could be read.
     */
    suspend fun getActivitiesFromDataLayer(): List<TiimoActivity> =
        getDataLayerNodes<List<TiimoActivity>>("/today_activities", "CURRENT_ACTIVITY")
            ?: emptyList()

    fun getColorFromDataItem(dataItem: DataItem): Int {
        // Falls back to DEFAULT_PRIMARY_COLOR when the item holds no decodable color.
        return decode<Int>(dataItem, "COLOR", gson) ?: DEFAULT_PRIMARY_COLOR
    }

    suspend fun getColorFromDataLayer() = getDataLayerNodes<Int>("/color", "COLOR") ?: DEFAULT_PRIMARY_COLOR

    fun getCredentialsFromDataItem(dataItem: DataItem): Credentials? {
        return decode<Credentials>(dataItem, "AUTH", gson)
    }

    suspend fun getCredentialsFromDataLayer(): Credentials? = getDataLayerNodes<Credentials>("/auth/token", "AUTH")

    fun getProfileFromDataItem(dataItem: DataItem): TiimoProfile? {
        return decode<TiimoProfile>(dataItem, "PROFILE", gson)
    }

    suspend fun getSelectedProfileFromDataLayer(): TiimoProfile? = getDataLayerNodes<TiimoProfile>("/current_profile", "PROFILE")

    /**
     * A null item sends an empty payload on /check.
     */
    suspend fun sendCheckChecklistItemMessage(item: ChecklistItem?) = sendDataLayerMessage("/check", item)

    fun sendCredentialsToDataLayer (credentials: Credentials) = sendDataToDataLayer(credentials, "/auth/token", "AUTH")

    fun sendSelectedProfileToDataLayer(tiimoProfile: TiimoProfile) = sendDataToDataLayer(tiimoProfile, "/current_profile", "PROFILE")

    fun sendThemeColorToDataLayer(color: Int) = sendDataToDataLayer(color, "/color", "COLOR")

    fun sendTodayActivitiesToDataLayer(activities: List<TiimoActivity>) = sendDataToDataLayer(activities, "/today_activities", "CURRENT_ACTIVITY")

    /**
     * Mirrors the check message on /uncheck, sending the same JSON or empty payload.
     */
    suspend fun sendUnCheckChecklistItemMessage(item: ChecklistItem?) = sendDataLayerMessage("/uncheck", item)
}
