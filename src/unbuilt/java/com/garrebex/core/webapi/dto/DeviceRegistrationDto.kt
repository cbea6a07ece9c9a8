/*
 * Registration payload where platform defaults to "Android" and language to "EN", while token and
 * timezone must be given.
 */
package com.garrebex.core.webapi.dto

data class DeviceRegistrationDto(
    val token: String,
    val devicePlatform: String = "Android",
    val language: String = "EN",
    val timezone: String
)
