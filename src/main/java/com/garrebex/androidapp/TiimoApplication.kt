/*
 * Sets up the process at launch: it loads time-zone data, injects its fields, observes the process
 * lifecycle, registers the notification channels, plants loggers, configures purchases, turns on
 * crash collection and starts widget observation. The lifecycle callback keeps one visible flag,
 * which isVisible reports, so callers can ask whether the process is started or resumed. Order in
 * onCreate matters because the injected fields exist only after super.onCreate() returns.
 */
package com.garrebex.androidapp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.common.CrashlyticsTree
import app.common.InjectableApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.threetenabp.AndroidThreeTen
import com.garrebex.core.domain.payments.PurchaseManager
import im.crisp.client.Crisp
import javax.inject.Inject
import timber.log.Timber
import widget.WidgetPresenter

class TiimoApplication : InjectableApplication(), LifecycleEventObserver {
    /**
     * Set during super.onCreate(); it is lateinit, so reading it before then throws.
     */
    @Inject
    lateinit var purchaseManager: PurchaseManager

    /**
     * Like purchaseManager, set during super.onCreate(); onCreate calls observeWidgets() on it as
     * its last step.
     */
    @Inject
    lateinit var currentActivityWidgetStateMachine: WidgetPresenter

    // Whether the app is currently started or resumed
    private var visible = false

    /**
     * Returns the result of the last start, resume, pause or stop event of the process lifecycle. It is false until the
     * first ON_START or ON_RESUME arrives.
     */
    fun isVisible(): Boolean {
        return visible
    }

    /**
     * Called by ProcessLifecycleOwner once onCreate registers this; ON_CREATE, ON_DESTROY and
     * ON_ANY leave the flag unchanged.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> visible = true
            Lifecycle.Event.ON_RESUME -> visible = true
            Lifecycle.Event.ON_PAUSE -> visible = false
            Lifecycle.Event.ON_STOP -> visible = false
            else -> {}
        }
    }

    override fun onCreate() {
        // Time zones are read while the application's fields are injected in super.onCreate().
        AndroidThreeTen.init(this)
        super.onCreate()
        // Registered after super.onCreate(), so visible stays false for any code that runs earlier
        // in startup.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Only ClassNotFoundException is caught and logged. It skips the rest of this block, but
        // the purchase, crash and widget setup below still runs. Any other exception leaves
        // onCreate.
        try {
            createNotificationChannels()
            // Every later Timber call goes to both trees, the Crashlytics one and the debug one.
            Timber.plant(CrashlyticsTree(), Timber.DebugTree())
            Crisp.configure(this, "YOUR_CRISP_WEBSITE_ID")
        } catch (e: ClassNotFoundException) {
            Timber.e(e, "Error in setting up app")
        }

        purchaseManager.configure()
        // Set on every launch, so collection is on whatever value was stored before.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        currentActivityWidgetStateMachine.observeWidgets()
    }

    /**
     * Registers seven channels, all at IMPORTANCE_HIGH. Each ID must match the one passed when a
     * notification is posted, as EndActivityService does with DFinishChannelId. Creating a channel
     * that already exists only refreshes its name and description, so running this on every launch
     * keeps them in step with the current locale.
     */
    private fun createNotificationChannels() {
        val beforeActivityNotificationChannel = NotificationChannel("ABeforeChannelId", getString(R.string.Show_banner_before_activity), NotificationManager.IMPORTANCE_HIGH)
        beforeActivityNotificationChannel.description = getString(R.string.notification_before_activity)
        val startNotificationChannel = NotificationChannel("BStartChannelId", getString(R.string.Show_banner_when_an_activity_starts), NotificationManager.IMPORTANCE_HIGH)
        startNotificationChannel.description = getString(R.string.notification_when_activity_start)
        val halfActivityNotificationChannel = NotificationChannel("CHalfwayChannelId", getString(R.string.Show_banner_half_way_through_activity), NotificationManager.IMPORTANCE_HIGH)
        halfActivityNotificationChannel.description = getString(R.string.notification_when_activity_half)
        val finishNotificationChannel = NotificationChannel("DFinishChannelId", getString(R.string.Show_banner_when_an_activity_is_finished), NotificationManager.IMPORTANCE_HIGH)
        finishNotificationChannel.description = getString(R.string.notification_when_activity_finished)
        val ongoingNotificationChannel = NotificationChannel("foreground", getString(R.string.notification_while_activity_active), NotificationManager.IMPORTANCE_HIGH)
        ongoingNotificationChannel.description = getString(R.string.notification_while_activity_active)
        val motivationalNotificationChannel = NotificationChannel("FMotivationalChannelId", getString(R.string.Show_motivational_notifications), NotificationManager.IMPORTANCE_HIGH)
        motivationalNotificationChannel.description = getString(R.string.Show_motivational_notifications)
        val currentNotificationChannel = NotificationChannel("ECurrentChannelId", getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_HIGH)
        currentNotificationChannel.description = getString(R.string.notification_channel_description)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(beforeActivityNotificationChannel)
        notificationManager.createNotificationChannel(startNotificationChannel)
        notificationManager.createNotificationChannel(halfActivityNotificationChannel)
        notificationManager.createNotificationChannel(finishNotificationChannel)
        notificationManager.createNotificationChannel(ongoingNotificationChannel)
        notificationManager.createNotificationChannel(motivationalNotificationChannel)
        notificationManager.createNotificationChannel(currentNotificationChannel)
    }

    companion object
}
