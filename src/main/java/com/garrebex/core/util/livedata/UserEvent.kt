/*
 * Two user-state signals as plain classes, so each instance is distinct.
 */
package com.garrebex.core.util.livedata

sealed class UserEvent {

    class LoginStatus : UserEvent()

    class NoSelectedProfile : UserEvent()

}
