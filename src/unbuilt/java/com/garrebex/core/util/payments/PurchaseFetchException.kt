/*
 * An exception with no message or cause, told apart only by its type.
 */
package com.garrebex.core.util.payments

class PurchaseFetchException : Exception()
