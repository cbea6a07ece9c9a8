/*
 * An exception type with no message or cause of its own.
 */
package com.garrebex.core.domain.payments

class PurchaseFetchException : Exception()
