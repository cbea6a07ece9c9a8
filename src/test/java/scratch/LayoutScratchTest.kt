package scratch

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.garrebex.androidapp.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutScratchTest {
    @Test
    fun inflateAll() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(ctx)
        val impls = mapOf(
            "activity_main" to "ActivityMainBindingImpl", "circle" to "CircleBindingImpl", "fragment_me" to "FragmentMeBindingImpl",
            "subscription_offer_dialog" to "SubscriptionOfferDialogBindingImpl", "item_subscription_offer_selling_point" to "ItemSubscriptionOfferSellingPointBindingImpl",
            "view_on_boarding_text" to "ViewOnBoardingTextBindingImpl", "item_feature_row_header" to "ItemFeatureRowHeaderBindingImpl")
        val viewBindings = mapOf("calendar_group" to "CalendarGroupBinding", "calendar_item" to "CalendarItemBinding", "checklist_item" to "ChecklistItemBinding",
            "custom_color_picker_dialog" to "CustomColorPickerDialogBinding", "icon_category_item" to "IconCategoryItemBinding", "icon_item" to "IconItemBinding",
            "theme_color_item" to "ThemeColorItemBinding", "color_picker_dialog" to "ColorPickerDialogBinding", "no_color_add" to "FeatureLockBinding",
            "fragment_calendar_select" to "CalendarSelectBinding", "fragment_select_icon_dialog" to "SelectIconDialogBinding")
        for (f in R.layout::class.java.fields) {
            val name = f.name
            try {
                val v = inflater.inflate(f.getInt(null), null, false)
                impls[name]?.let {
                    Class.forName("app.binding.$it").getConstructor(androidx.databinding.DataBindingComponent::class.java, android.view.View::class.java).newInstance(null, v)
                }
                viewBindings[name]?.let {
                    Class.forName("app.binding.$it").getMethod("bind", android.view.View::class.java).invoke(null, v)
                }
                println("OK $name")
            } catch (e: Throwable) {
                var c: Throwable = e; while (c.cause != null && c.cause !== c) c = c.cause!!
                println("FAIL $name: $c")
            }
        }
    }
}
