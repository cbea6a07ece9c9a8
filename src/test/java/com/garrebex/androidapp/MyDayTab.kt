package com.garrebex.androidapp

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import app.binding.FragmentMyDayBinding
import app.binding.SingleLineInputDialogBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.garrebex.StandInServerRule
import com.garrebex.androidapp.ui.main.MainActivity
import com.garrebex.androidapp.ui.myday.MyDayFragment
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import stubs.host.LauncherHost

/**
 * The My Day tab as a user reaches it: MeTab's login and start, then the My Day tab selected. Also
 * Ada's token and profile for calls to the server, and the single-line text dialogs the tab opens.
 */
object MyDayTab {
    /** [beforeMyDay] runs once logged in, before My Day first loads. */
    fun open(host: StandInServerRule, beforeMyDay: () -> Unit = {}): Pair<MainActivity, MyDayFragment> {
        val (main, _) = MeTab.open(host)
        beforeMyDay()
        LauncherHost.bottomNavigation(main)!!.selectedItemId = R.id.action_my_day
        return main to shown(main)
    }

    /** The My Day fragment that [main] shows, once it is resumed. */
    fun shown(main: MainActivity): MyDayFragment {
        var myDay: MyDayFragment? = null
        assertTrue(LauncherHost.idleUntil { myDay = LauncherHost.fragments(main).filterIsInstance<MyDayFragment>().firstOrNull { it.isResumed }; myDay != null })
        return myDay!!
    }

    fun binding(myDay: MyDayFragment): FragmentMyDayBinding = DataBindingUtil.getBinding(myDay.requireView())!!

    /** Opens the tab's "+" menu and picks the entry that reads [entry]. */
    fun add(myDay: FragmentMyDayBinding, entry: String) {
        myDay.addButton.performClick()
        LauncherHost.idleUntil(1000) { false }
        val menu = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { LauncherHost.texts(it) == listOf(entry) }.performClick()
    }

    /** What a binding or screen keeps to itself, such as a view the layout gives no id. */
    fun field(owner: Any, name: String): Any = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

    fun token(host: StandInServerRule): String = host.send(
        "POST", "/connect/token", "grant_type=password&username=ada%40example.org&password=secret1", form = true
    ).asJsonObject["access_token"].asString

    fun profileId(host: StandInServerRule, token: String): String =
        host.send("GET", "/api/profiles", token = token).asJsonArray[0].asJsonObject["profileId"].asString

    /** Types the text into the single-line dialog shown under the tag and confirms it. */
    fun enter(main: MainActivity, tag: String, text: String) {
        var input: SingleLineInputDialogBinding? = null
        assertTrue(LauncherHost.idleUntil {
            input = main.supportFragmentManager.findFragmentByTag(tag)?.view?.let { DataBindingUtil.getBinding(it) }
            input?.hasPendingBindings() == false
        })
        input!!.inputText.setText(text)
        input!!.clearButton.performClick()
        assertTrue(LauncherHost.idleUntil { main.supportFragmentManager.findFragmentByTag(tag) == null })
    }

    fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return LauncherHost.composeRoots(activity.window.decorView).flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** Clicks the Get Started card with the given title, scrolling the carousel to each card in turn. */
    fun clickCard(main: MainActivity, title: Int): Boolean = (0 until 5).any { index ->
        nodes(main).firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(index)
        LauncherHost.idleUntil(500) { false }
        LauncherHost.click(main, main.getString(title))
    }
}
