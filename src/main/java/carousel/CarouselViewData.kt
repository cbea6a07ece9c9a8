package carousel

import com.garrebex.core.domain.state.AuthorizationState
import subscription.LandingState

/**
 * What the authorization screens show: the current authorization state, loading at first.
 */
data class CarouselViewData(
    val authorizationState: AuthorizationState = AuthorizationState.Loading()
) : LandingState {
    fun withAuthorizationState(authorizationState: AuthorizationState) =
        copy(authorizationState = authorizationState)
}
