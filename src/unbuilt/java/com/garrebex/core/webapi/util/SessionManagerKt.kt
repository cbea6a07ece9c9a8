/*
 * File-private key strings for the stored token and user info.
 */
@file:JvmName("SessionManagerKt")

package com.garrebex.core.webapi.util

private const val TOKEN_KEY = "token_key"
private const val USER_INFO_KEY = "user_info_key"
