/*
 * The five actions an activity event can record, each constructed with a string matching its name.
 */
package com.garrebex.core.webapi.dto

enum class ActivityAction(type: String) {
    Paused("Paused"), Resumed("Resumed"), Reset("Reset"), Started("Started"), Ended("Ended")
}
