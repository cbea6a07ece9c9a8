/*
 * LauncherHost: starts the app on the Robolectric host the way Android starts it from the home
 * screen. The Application is the one the manifest names (Robolectric creates it on first use, so
 * set up the stand-in server and key store before); the first activity is the one the package
 * manager resolves for the MAIN/LAUNCHER intent. It runs the main looper while background work
 * finishes, and reads what a screen shows (texts of views and of Compose semantics), clicks what a
 * Compose screen labels, tells which of its texts lie on each other and which buttons show nothing,
 * or draws it into a PNG.
 */
package stubs.host

import com.google.android.material.bottomnavigation.BottomNavigationView
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

object LauncherHost {

    /** The intent the home screen sends: the package's MAIN/LAUNCHER activity. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        // WorkManager, which Android starts through the startup provider (Robolectric starts no
        // content providers); the instance an earlier test's application left behind is dropped.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(app, Configuration.Builder().build())
        return requireNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName)) { "no launcher activity in the manifest" }
    }

    /** Creates, starts and resumes the activity the intent resolves to. */
    fun start(intent: Intent): Activity {
        // Frames come only as the clock is moved on (idleUntil), so endless animations such as the
        // loading screen's cannot keep the looper busy for ever.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val info = requireNotNull(app.packageManager.resolveActivity(intent, 0)) { "nothing answers $intent" }.activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Makes the activity anew, as turning the phone does, and returns the new one once it is
     * resumed. (Robolectric's window-focus step for the new window throws a NullPointerException
     * once, after the new activity is resumed; any other failure is rethrown.)
     */
    fun recreate(activity: Activity): Activity {
        val resumed = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).toList() }
        val before = resumed()
        activity.recreate()
        runCatching { idleUntil { resumed().any { it !in before } } }.onFailure { if (it !is NullPointerException) throw it }
        return resumed().single { it !in before }
    }

    /** Starts the activity the given one started last (as Android would on startActivity). */
    fun startNext(from: Activity): Activity? = shadowOf(from).nextStartedActivity?.let { start(it) }

    /**
     * Runs the main looper (and its clock) while background threads work, until done() holds or
     * the time is up; returns done().
     */
    fun idleUntil(timeoutMillis: Long = 20_000, done: () -> Boolean): Boolean {
        val until = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The texts the activity's window shows, in drawing order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        return when {
            view is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    private fun texts(node: SemanticsNode): List<String> {
        val own = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
        return own.filter { it.isNotBlank() } + node.children.flatMap { texts(it) }
    }

    /** Clicks the enabled Compose element labelled [text], as a tap on it would; false when the window shows none. */
    fun click(activity: Activity, text: String): Boolean {
        val node = composeRoots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null && node.config.getOrNull(SemanticsProperties.Disabled) == null
            } ?: return false
        node.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }

    /** Clicks the nearest clickable view around the view under [root] that shows [text], as a tap on that text would. */
    fun click(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    /** The first view [match] picks in the tree under [view], itself included. */
    fun <T : View> find(view: View, match: (View) -> Boolean): T? =
        @Suppress("UNCHECKED_CAST")
        if (match(view)) view as T
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find<T>(group.getChildAt(it), match) } }

    /** The Compose hosts in the view tree. */
    fun composeRoots(view: View): List<ViewRootForTest> = if (view is ViewRootForTest) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } }.orEmpty()

    /** The activity's bottom navigation, wherever it sits in the window. */
    fun bottomNavigation(activity: Activity): BottomNavigationView? = bottomNavigation(activity.window.decorView)

    private fun bottomNavigation(view: View): BottomNavigationView? = view as? BottomNavigationView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { bottomNavigation(group.getChildAt(it)) } }

    /** Every fragment the activity holds, nested ones too. */
    fun fragments(activity: Activity): List<Fragment> =
        (activity as? FragmentActivity)?.supportFragmentManager?.let { fragments(it) }.orEmpty()

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * The shown texts under [root] (buttons and fields are texts too) and the [controls] given that
     * lie on one another, as "a / b" pairs; empty when the screen reads apart. Texts measure only
     * under native graphics.
     */
    fun overlaps(root: View, vararg controls: View): List<String> {
        fun text(view: View) = (view as? TextView)?.let { it.text.ifBlank { it.hint ?: "" } }?.toString().orEmpty()
        fun name(view: View) = text(view).ifBlank { view.javaClass.simpleName }
        val shown = (all(root).filter { text(it).isNotBlank() } + controls)
            .mapNotNull { view -> Rect().takeIf { view.isShown && view.getGlobalVisibleRect(it) }?.let { view to it } }
        return shown.flatMapIndexed { i, (a, at) -> shown.drop(i + 1).filter { (_, bt) -> Rect.intersects(at, bt) }.map { (b, _) -> "${name(a)} / ${name(b)}" } }
    }

    /**
     * The shown buttons on screen under [root] (buttons, image buttons, floating action buttons)
     * that show neither a word (in a colour that shows) nor an image, by id name or tag; empty when
     * each can be read. Check boxes and switches draw their own mark.
     */
    fun blankButtons(root: View): List<String> = all(root).filter { view ->
        view.isShown && view.getGlobalVisibleRect(Rect()) && when (view) {
            is CompoundButton -> false
            is Button -> !worded(view) && view.compoundDrawables.all { it == null } // a MaterialButton's icon is one
            is ImageButton -> view.drawable == null
            else -> false
        }
    }.map { view -> if (view.id != View.NO_ID) view.resources.getResourceEntryName(view.id) else "${view.tag ?: view.javaClass.simpleName}" }

    /** A word drawn in a colour that shows: the text, else the hint a button shows in its place. */
    private fun worded(view: TextView) = if (view.text.isNotBlank()) Color.alpha(view.currentTextColor) > 0
        else !view.hint.isNullOrBlank() && Color.alpha(view.currentHintTextColor) > 0

    private fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } }.orEmpty())

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) = screenshot(activity.window.decorView, file)

    /** Draws a window's root view (a dialog's decor view too) into a PNG file. */
    fun screenshot(root: View, file: File) {
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
