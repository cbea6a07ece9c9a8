/*
 * Declares one app-wide module object whose behaviour comes entirely from BaseModule.
 */
package com.garrebex.androidapp

import modules.BaseModule

object AppModule : BaseModule()
