/*
 * Bottom sheet that lists the routine library held by RoutineLibraryViewModel through two
 * RoutineListAdapter instances, one for the user's own routines and one for premade routines. Both
 * lists insert through InsertRoutineDialog, and deletes go to a separate view model method for
 * each list. create() supplies the target date and the callbacks. A completed insert dismisses the
 * sheet and reports the chosen date, a create-routine event hands off to onCreateNewRoutine, and
 * TiimoException states appear as toasts.
 */
package app.ui.myday

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.activitylist.RoutineListAdapter
import app.binding.InsertRoutineDialogBinding
import com.garrebex.androidapp.ui.common.ThemeViewModel
import com.garrebex.androidapp.ui.myday.routines.InsertRoutineDialog
import com.garrebex.androidapp.ui.myday.routines.RoutineLibraryViewModel
import com.garrebex.core.data.webapi.dto.RoutineInfoDto
import com.garrebex.core.util.TiimoException
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.LibraryEvent
import com.garrebex.core.util.maximise
import com.garrebex.core.util.toast
import org.threeten.bp.LocalDate

class RoutineLibrarySheet : BaseBottomSheet() {

    /**
     * Both callbacks default to no-ops and are set only by create(), so a sheet built any other
     * way does nothing on these events.
     */
    private var onCreateNewRoutine: () -> Unit = {}
    private var onRoutineInserted: (LocalDate) -> Unit = {}
    private val routineViewModel: RoutineLibraryViewModel by viewModels()
    private val themeViewModel: ThemeViewModel by viewModels()
    /**
     * Defaults to today unless create() sets it; it is read when the insert dialog opens.
     */
    var date: LocalDate = LocalDate.now()
    /**
     * The user list starts collapsed while the premade list starts expanded; both share
     * insertRoutine.
     */
    private val userRoutineActions = RoutineListAdapter(
        expanded = false,
        insertFun = ::insertRoutine,
        deleteFun = ::deleteUserRoutine
    )
    private val tiimoRoutineActions = RoutineListAdapter(
        expanded = true,
        insertFun = ::insertRoutine,
        deleteFun = ::deleteTiimoRoutine
    )


    private fun deleteTiimoRoutine(routineToDelete: RoutineInfoDto) {
        routineViewModel.deletePremadeRoutine(routineToDelete)
    }

    private fun deleteUserRoutine(routineToDelete: RoutineInfoDto) {
        routineViewModel.deleteRoutine(routineToDelete)
    }

    private fun insertRoutine(
        routineToinsert: RoutineInfoDto,
        isPremade: Boolean
    ) {
        // The dialog is shown only while the sheet is attached to an activity; otherwise the tap
        // has no effect.
        activity?.supportFragmentManager?.let {
            InsertRoutineDialog(
                routine = routineToinsert,
                date = date,
                repeating = isPremade,
            ) {
                // The sheet closes first, then the date returned by the dialog goes to the caller.
                dismiss()
                onRoutineInserted(it)
            }.show(it, "TAG")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = InsertRoutineDialogBinding.inflate(inflater, container, false)

        // The library is requested again every time the view is created.
        routineViewModel.loadLibrary()

        maximise()

        binding.setViewModel(routineViewModel)
        // The premade list's adapter is bound as the dismiss listener and the user list's adapter
        // as the confirm listener.
        binding.setDismissListener(tiimoRoutineActions)
        binding.setConfirmListener(userRoutineActions)
        binding.lifecycleOwner = viewLifecycleOwner

        // Only LaunchCreate is handled; any other library event is ignored here.
        routineViewModel.events.observe(viewLifecycleOwner, EventObserver { event ->
            if (event == LibraryEvent.LaunchCreate) {
                onCreateNewRoutine()
                dismiss()
            }
        })

        // Only TiimoException values produce a toast; any other state value is ignored.
        routineViewModel.getState().observe(viewLifecycleOwner) { error ->
            if (error is TiimoException) {
                activity?.toast(error)
            }
        }
        return binding.root
    }

    companion object {
        /**
         * Sets the fields on a new instance before it is shown, since the sheet has no constructor
         * arguments.
         */
        fun create(
            date: LocalDate,
            onRoutineInserted: (LocalDate) -> Unit,
            onCreateNewRoutine: () -> Unit
        ): RoutineLibrarySheet {
            return RoutineLibrarySheet().also {
                it.date = date
                it.onRoutineInserted = onRoutineInserted
                it.onCreateNewRoutine = onCreateNewRoutine
            }
        }

        fun getSheetName() = "RoutineLibrarySheet"

    }
}
