/*
 * Four outcomes that classify a day's activity list by what remains.
 */
package com.garrebex.core.util.extensions

sealed class DoneState {
  object AllActivitiesDone : DoneState()
  object OnlyPlayActivitiesLeft : DoneState()
  object NotDone : DoneState()
  object NoEventOnDate : DoneState()
}
