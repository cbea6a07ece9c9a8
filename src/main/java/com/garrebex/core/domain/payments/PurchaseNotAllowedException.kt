/*
 * The exception for a store error that does not allow the purchase. Its message defaults to null.
 */
package com.garrebex.core.domain.payments

class PurchaseNotAllowedException(override val message: String? = null) : Exception()
