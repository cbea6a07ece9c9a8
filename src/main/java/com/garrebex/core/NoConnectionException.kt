/*
 * Exception with no message or cause, told apart only by type.
 */
package com.garrebex.core

class NoConnectionException : Exception()
