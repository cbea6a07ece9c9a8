/*
 * Shows the timeline offer screen by binding the offer view model to the layout and filling a
 * pager with three fixed testimonial cards. Data binding carries the view model, a selling-point
 * adapter and the testimonial adapter into the layout, and the layout's expressions read from
 * them. TestimonialsAdapter takes the TestimonialHandler entries in declaration order and passes
 * each one to its item binding. The view holder only keeps that binding.
 */
package com.garrebex.androidapp.ui.common.subscriptionoffer

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import app.binding.SubscriptionOfferBinding
import app.binding.TestimonialItemBinding
import com.garrebex.androidapp.R
import com.garrebex.core.util.getLayoutInflater
import paywall.PaywallItemAdapter
import paywall.SubscriptionAdapter

class SubscriptionOfferTimeLineFragment : SubscriptionOfferTimelineBaseFragment(R.layout.fragment_subscription_offer_1) {
    /**
     * Scoped to the host activity, so the options screen gets this same instance when the same
     * activity hosts it, because it asks for the same type in the same way.
     */
    internal val viewModel: SubscriptionOfferViewModel by activityViewModels()

    private val offerAdapter = SubscriptionAdapter {
        viewModel.selectPackage(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(SubscriptionOfferBinding.bind(view)) {
            setViewModel(this@SubscriptionOfferTimeLineFragment.viewModel)
            // Lets LiveData used in the layout expressions refresh the views, and only while this
            // fragment's view exists.
            lifecycleOwner = viewLifecycleOwner
            setOffer(PaywallItemAdapter())
            setFragmentHandler(TestimonialsAdapter())
            // Keeps up to three pages on each side of the current one built off screen, so all
            // three testimonial cards stay laid out as the user swipes.
            pager.offscreenPageLimit = 3
            pager.setPageTransformer(
                MarginPageTransformer(
                    resources.getDimensionPixelSize(R.dimen.zero_dp)
                )
            )
        }
    }

    /**
     * Each entry describes one testimonial card: a drawable, its tint colour, title and text
     * string resources, and an imagePosition value (0, 0.5 and 1 across the entries) that is
     * passed to the item layout.
     */
    enum class TestimonialHandler(
        @DrawableRes val image: Int,
        @ColorRes val imageTint: Int,
        @StringRes val titleRes: Int,
        @StringRes val textRes: Int,
        val imagePosition: Float
    ) {
        ONE(
            R.drawable.drawable_eclipse1, R.color.subscription_testimonials_color1,
            R.string.payment_wall_review_1_control_title, R.string.payment_wall_review_1_control_description,
            0f
        ),
        TWO(
            R.drawable.drawable_eclipse2, R.color.subscription_testimonials_color2,
            R.string.payment_wall_review_2_control_title, R.string.payment_wall_review_2_control_description,
            0.5f
        ),
        THREE(
            R.drawable.drawable_eclipse3, R.color.subscription_testimonials_color3,
            R.string.payment_wall_review_3_control_title, R.string.payment_wall_review_3_control_description,
            1f
        )
    }

    class TestimonialsAdapter : RecyclerView.Adapter<TimeLineViewHolder>() {
        /**
         * Entries in declaration order, so adapter position 0 shows ONE and position 2 shows
         * THREE.
         */
        private val items = TestimonialHandler.values()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeLineViewHolder {
            val binding = TestimonialItemBinding.inflate(parent.getLayoutInflater(), parent, false)
            return TimeLineViewHolder(binding)
        }

        /**
         * Counts the enum directly, which matches items.size, so this always reports three.
         */
        override fun getItemCount() = TestimonialHandler.values().size

        override fun onBindViewHolder(holder: TimeLineViewHolder, position: Int) {
            holder.run {
                // Marks the holder as not recyclable, so RecyclerView does not reuse it for
                // another position once it leaves the screen.
                setIsRecyclable(false)
                binding.setHandler(items[position])
                // Pushes the new handler into the views now instead of on the next frame, so the
                // card has its content before it is measured.
                binding.executePendingBindings()
            }
        }
    }

    class TimeLineViewHolder(val binding: TestimonialItemBinding) : RecyclerView.ViewHolder(binding.root)
}
