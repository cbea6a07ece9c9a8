/*
 * Turns checklist items, icons and activities into TiimoIconView.display() calls, filling in a
 * placeholder icon and transparent color where data is missing.
 */
@file:JvmName("TiimoIconViewKt")

package com.garrebex.core.views

import android.graphics.Color
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garrebex.core.data.database.ChecklistItem
import com.garrebex.core.data.database.Icon
import com.garrebex.core.data.database.IconType
import com.garrebex.core.data.database.TiimoActivity

/***********************************************************************************************************************
 *
 * Binding functions that display data models in a TiimoIconView
 *
 ***********************************************************************************************************************/

fun bindChecklistItem(iconView: TiimoIconView, checklistItem: ChecklistItem?) {
    // A null item leaves the view showing whatever it showed before.
    if (checklistItem == null) return
    // Missing fields fall back to the fixed id, an empty URL and IconType.None, and display()
    // loads no bitmap for that id.
    val icon = Icon(
        "",
        checklistItem.iconId ?: "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17",
        checklistItem.iconUrl ?: "",
        "",
        "",
        checklistItem.iconType ?: IconType.None
    )

    // When parseColor throws, the bad value is reported to Crashlytics and the color falls back to
    // transparent.
    val colorParsed = try {
        checklistItem.color?.let { Color.parseColor(it) }
    } catch (e: IllegalArgumentException) {
        FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("Color: ${checklistItem.color}").initCause(e))
        null
    }

    iconView.display(icon, colorParsed ?: Color.TRANSPARENT)
}

fun bindIcon(iconView: TiimoIconView, icon: Icon?, color: Int?) {
    // A null icon becomes the fixed-id placeholder, which display() draws without a bitmap.
    iconView.display(
        icon ?: Icon("", "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17", "", "", "", IconType.None),
        color ?: Color.TRANSPARENT
    )
}

fun bindTiimoActivity(iconView: TiimoIconView, tiimoActivity: TiimoActivity?) {
    if (tiimoActivity == null) return

    // The color is passed as is, and display() maps null to transparent.
    iconView.display(tiimoActivity.getIcon(), tiimoActivity.color)
}
