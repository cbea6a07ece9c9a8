/*
 * Supplies the inner content of six buttons as composable lambdas with a RowScope receiver, so
 * each can be passed where a row-shaped button body is expected. Each public lambda only calls the
 * render function of one private object, and that function draws the content. Cancel and Save show
 * a single label. The other four show an icon followed by a label. Labels come from the core
 * string resources, while icons come from the app's drawables through the AppR alias.
 */
package app.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garrebex.androidapp.R as AppR
import com.garrebex.core.R

/**
 * The lambdas are stored as vals on a singleton, so every caller receives the same instance rather
 * than a freshly built one.
 */
object ActivityContentComposables {
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        CancelButtonContent.apply {
            render()
        }
    }
    val saveButtonLambda: @Composable RowScope.() -> Unit = {
        SaveButtonContent.run {
            render()
        }
    }
    val addTimeButtonLambda: @Composable RowScope.() -> Unit = {
        AddTimeButtonContent.run {
            render()
        }
    }
    val selectDateButtonLambda: @Composable RowScope.() -> Unit = {
        SelectDateButtonContent.run {
            render()
        }
    }
    val repeatButtonLambda: @Composable RowScope.() -> Unit = {
        RepeatButtonContent.run {
            render()
        }
    }
    val tagButtonLambda: @Composable RowScope.() -> Unit = {
        TagButtonContent.run {
            render()
        }
    }

    /**
     * Cancel and Save show text only, with no icon or padding.
     */
    private object CancelButtonContent {
        @Composable
        fun RowScope.render() {
            Text(stringResource(R.string.Cancel))
        }
    }

    private object SaveButtonContent {
        @Composable
        fun RowScope.render() {
            Text(stringResource(R.string.Save))
        }
    }

    private object AddTimeButtonContent {
        @Composable
        fun RowScope.render() {
            // The 4dp end padding separates the icon from the label that follows it in the row;
            // all four icon buttons use the same spacing.
            Icon(
                painter = painterResource(id = AppR.drawable.ic_planned_clock),
                modifier = Modifier.padding(end = 4.dp),
                contentDescription = "Select a time"
            )
            Text(stringResource(R.string.Add_time))
        }
    }

    private object SelectDateButtonContent {
        @Composable
        fun RowScope.render() {
            // The content description is a literal English string, unlike the label, which comes
            // from resources.
            Icon(
                painter = painterResource(id = AppR.drawable.ic_calendar_date),
                modifier = Modifier.padding(end = 4.dp),
                contentDescription = "Select a date"
            )
            Text(stringResource(R.string.createActivity_setting_date))
        }
    }

    private object RepeatButtonContent {
        @Composable
        fun RowScope.render() {
            Icon(
                painter = painterResource(id = AppR.drawable.ic_repeat),
                modifier = Modifier.padding(end = 4.dp),
                contentDescription = "Repeat"
            )
            Text(stringResource(R.string.Repeat))
        }
    }

    private object TagButtonContent {
        @Composable
        fun RowScope.render() {
            // The tag button uses the subtasks drawable as its icon.
            Icon(
                painter = painterResource(id = AppR.drawable.ic_subtasks),
                modifier = Modifier.padding(end = 4.dp),
                contentDescription = "Tag"
            )
            Text(stringResource(R.string.createActivity_setting_tag))
        }
    }
}
