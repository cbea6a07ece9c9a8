/*
 * Robolectric test that inflates the selling-point row layout through data binding, sets both
 * texts and checks that they reach the title and subtitle views.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.garrebex.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutTest {
    @Test
    fun sellingPointRowBindsItsTexts() {
        // Inflation runs under the app theme rather than under the bare application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val binding = DataBindingUtil.inflate<TitledRowBinding>(
            LayoutInflater.from(context), R.layout.item_subscription_offer_selling_point, null, false
        )

        binding.setTitleText("Import calendars")
        binding.setSubtitleText("See every event in your day")
        // Data binding applies set values later; this call pushes them into the views before the
        // asserts run.
        binding.executePendingBindings()

        assertEquals("Import calendars", binding.titleView.text.toString())
        assertEquals("See every event in your day", binding.subtitleView.text.toString())
    }
}
