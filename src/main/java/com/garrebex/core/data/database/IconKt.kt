/*
 * Id given to Icon.NO_ICON, the placeholder for having no icon.
 */
@file:JvmName("IconKt")

package com.garrebex.core.data.database

const val NO_ICON_ID = "93f7c4dd-c2ab-4977-9dbd-e74d45df8c17"
