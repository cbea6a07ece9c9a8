package authorization.login

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import l0.a_2
import m0.c_2

internal class LeadingIconLambda {

    @Composable
    fun Content() {
        // A null content description keeps the icon out of accessibility services.
        Icon(
            imageVector = c_2.a(a_2.a.a()),
            contentDescription = null
        )
    }

    companion object {
        val instance = LeadingIconLambda()
    }
}
