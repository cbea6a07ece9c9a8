/*
 * Turns one routine DTO into values for a data-bound row: its name, its activities as
 * TiimoActivity objects and their total duration. Delete and insert go to the callbacks it was
 * built with.
 */
package app.activitylist

import androidx.databinding.BaseObservable
import org.threeten.bp.Duration
import com.garrebex.core.data.database.TiimoActivity
import com.garrebex.core.data.webapi.dto.RoutineInfoDto

class RoutineViewModel(
    private val routineInfoDto: RoutineInfoDto,
    private val insertRoutineFunction: (RoutineInfoDto) -> Unit,
    private val deleteRoutineFunction: (RoutineInfoDto) -> Unit
) : BaseObservable(), ActionAdapter {

    val name: String? = routineInfoDto.name
    /**
     * A missing activity list gives no preview items rather than null.
     */
    val items: List<TiimoActivity> = routineInfoDto.activityDtos?.map { TiimoActivity("", it) } ?: emptyList()
    /**
     * Null when there is no activity list; otherwise durations are summed first, e.g. 10 and 15
     * give 25 for Duration.ofSeconds.
     */
    val duration: Duration? = routineInfoDto.activityDtos?.sumBy { it.duration }?.let { Duration.ofSeconds(it.toLong()) }

    override fun delete() {
        deleteRoutineFunction(routineInfoDto)
    }

    fun insert() {
        insertRoutineFunction(routineInfoDto)
    }
}
