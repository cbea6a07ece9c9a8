/*
 * Schedules NotificationScheduler twice on boot: once right away, and every 6 hours from the next
 * 00:01.
 */
package com.garrebex.androidapp.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import java.util.Calendar
import java.util.concurrent.TimeUnit

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

/**
 * BroadcastReceiver used to reschedule notification scheduling tasks
 * after the device has rebooted (via Intent.ACTION_BOOT_COMPLETED)
 */

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val now = Calendar.getInstance()

            // Targets 00:01:00 today, keeping the current milliseconds; if that has passed it
            // moves a day on. A boot at 14:30 gives a delay of about 9 h 31 min, while one at
            // 00:00:30 gives 30 s.
            val midnight = Calendar.getInstance()
            midnight.set(Calendar.HOUR_OF_DAY, 0)
            midnight.set(Calendar.MINUTE, 1)
            midnight.set(Calendar.SECOND, 0)
            if (midnight.before(now)) {
                midnight.add(Calendar.HOUR_OF_DAY, 24)
            }

            val diffMillis = midnight.timeInMillis - now.timeInMillis
            val repeatRequest = PeriodicWorkRequest.Builder(NotificationScheduler::class.java, 6, TimeUnit.HOURS)
                    .setInitialDelay(diffMillis, TimeUnit.MILLISECONDS)
                    .build()
            val request = OneTimeWorkRequest.Builder(NotificationScheduler::class.java)
                    .build()
            // REPLACE swaps out any pending one-time run, while KEEP leaves an existing periodic
            // schedule, and its first start time, untouched.
            WorkManager.getInstance(context).enqueueUniqueWork("now", ExistingWorkPolicy.REPLACE, request)
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("nowRepeat", ExistingPeriodicWorkPolicy.KEEP, repeatRequest)
        }
    }
}
