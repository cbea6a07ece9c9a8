package com.garrebex.core.data.webapi.dto

/**
 * Represents device data which is related to device and used to link device and backend
 */
data class DeviceRegistrationDto(
    val token: String,
    val devicePlatform: String = "Android",
    val language: String = "EN",
    val timezone: String
)
