/*
 * Asks for calendar read permission each time its view is created and, once it is granted, loads
 * the device calendars into the calendars field and shows one row per account, each holding a
 * nested list of that account's calendars. Both adapters hold the same InternalCalendar objects as
 * the field, so a tap flips isSelected on the shared object and Save only has to filter the field.
 * loadCalendars sets the field and the outer adapter in the same coroutine, so taps and Save act
 * on the same load.
 */
package app.calendar

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarGroupBinding
import app.binding.CalendarItemBinding
import app.binding.CalendarSelectBinding
import com.garrebex.androidapp.ui.me.calendar.CalendarSelectViewModel
import com.garrebex.core.domain.services.CalendarService
import com.garrebex.core.domain.services.InternalCalendar
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Lists the device's calendars grouped by account; the ones ticked when Save is pressed are the
 * calendars whose events are imported into the day plan.
 */
class CalendarSelectDialogFragment : HiltBaseFragment() {

    /**
     * Set by CalendarSelectInjections, so it must stay non-private.
     */
    @Inject
    lateinit var calendarService: CalendarService

    private val viewModel: CalendarSelectViewModel by viewModels()

    private lateinit var binding: CalendarSelectBinding

    /**
     * Stays empty until loadCalendars finishes; if permission is refused or Save is pressed before
     * the load, setSelectedCalendars receives an empty list.
     */
    private var calendars: List<InternalCalendar> = emptyList()

    // The calendars can be read only with READ_CALENDAR; the list loads again once it is granted.
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) loadCalendars()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CalendarSelectBinding.inflate(inflater, container, false)
        binding.calendarList.layoutManager = LinearLayoutManager(requireContext())
        binding.saveButton.setOnClickListener {
            calendarService.setSelectedCalendars(calendars.filter { it.isSelected })
            dismiss()
        }
        viewModel.trackCalendarImportViewed()
        // The result callback, not this line, starts the load, so a recreated view asks again and
        // reloads the list.
        permissionRequest.launch(Manifest.permission.READ_CALENDAR)
        return binding.root
    }

    private fun loadCalendars() {
        // The view lifecycle scope cancels this coroutine when the view is destroyed, so binding
        // is not touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            calendars = calendarService.getAvailableCalendars(requireContext())
            // groupBy keeps accounts in order of first appearance and calendars in load order: A
            // (account x), B (y), C (x) give a row x with [A, C] and a row y with [B].
            binding.calendarList.adapter = GroupAdapter(calendars.groupBy { it.accountName }.toList())
        }
    }

    private class GroupAdapter(
        private val groups: List<Pair<String, List<InternalCalendar>>>
    ) : RecyclerView.Adapter<GroupAdapter.GroupViewHolder>() {

        class GroupViewHolder(val binding: CalendarGroupBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GroupViewHolder(CalendarGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = groups.size

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            val (account, calendars) = groups[position]
            holder.binding.groupTitle.text = account
            // A new inner adapter is set on every bind, so a recycled group row shows only the
            // calendars of its current account.
            holder.binding.groupItems.adapter = CalendarAdapter(calendars)
        }
    }

    private class CalendarAdapter(
        private val calendars: List<InternalCalendar>
    ) : RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder>() {

        class CalendarViewHolder(val binding: CalendarItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CalendarViewHolder(CalendarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = calendars.size

        override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
            val calendar = calendars[position]
            holder.binding.titleText.text = calendar.displayName
            calendar.color?.let { holder.binding.colorStrip.setBackgroundColor(it) }
            // INVISIBLE rather than GONE keeps the indicator's space in the layout when the
            // calendar is unselected.
            holder.binding.selectedIndicator.visibility = if (calendar.isSelected) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                // Changes the shared InternalCalendar in place, which is what Save later filters;
                // notifyItemChanged then rebinds this row so the indicator shows the new state.
                // The position is read at click time because the row may have moved since it was
                // bound.
                calendar.isSelected = !calendar.isSelected
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }

    companion object {
        fun newInstance() = CalendarSelectDialogFragment()
    }
}
