/*
 * Each invocation launches the stored intent through the stored context's startActivity.
 */
package ui.me

import android.content.Context
import android.content.Intent

class StartActivityAction(private val context: Context, private val intent: Intent) : () -> Unit {
    override fun invoke() {
        context.startActivity(intent)
    }
}
