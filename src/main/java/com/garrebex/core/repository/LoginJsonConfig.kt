package com.garrebex.core.repository

import kotlinx.serialization.json.JsonBuilder
import kotlin.jvm.functions.Function1

// Configuration block applied when building the repository's Json instance.
private object LoginJsonConfig : Function1<JsonBuilder, Unit> {
	/**
	 * Sets a single option on the builder: payload keys the target does not declare are ignored.
	 */
	override fun invoke(builder: JsonBuilder) {
		builder.ignoreUnknownKeys = true
	}
}
