package com.garrebex.core.repository

import fr.d_2
import kotlin.jvm.functions.Function1

// Configuration block applied when building the repository's Json instance.
private object LoginJsonConfig : Function1<d_2, Unit> {
	/**
	 * Sets a single option on the builder by passing true to c.
	 */
	override fun invoke(builder: d_2) {
		builder.c(true)
	}
}
