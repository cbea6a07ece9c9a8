/*
 * Private string key names; being private top-level constants, they are visible only within this
 * file.
 */
@file:JvmName("SessionManagerKt")

package com.garrebex.core.data.webapi.util

private const val USER_INFO_KEY = "user_info_key"

private const val TOKEN_KEY = "token_key"

private const val REFRESH_TOKEN_KEY = "refresh_token_key"

private const val ACCESS_TOKEN_KEY = "access_token_key"
