package com.garrebex.core.repository

import kotlinx.serialization.json.JsonBuilder
import kotlin.jvm.functions.Function1

// Configuration block applied when building the repository's Json instance.
private object LoginJsonConfig : Function1<JsonBuilder, Unit> {
	/**
	 * Sets a single option on the builder by passing true to c.
	 */
	override fun invoke(builder: JsonBuilder) {
		builder.c(true)
	}
}
