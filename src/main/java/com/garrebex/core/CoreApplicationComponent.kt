/*
 * Empty marker interface with no members for implementers to provide.
 */
package com.garrebex.core

interface CoreApplicationComponent
