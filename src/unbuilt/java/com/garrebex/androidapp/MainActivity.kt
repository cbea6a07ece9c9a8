/*
 * Main screen activity that decides at startup whether the user goes to onboarding, login or the
 * main navigation UI, and then hosts the bottom navigation, the add menu and its sheets. onCreate
 * injects the view models, then checks login in a coroutine; only a logged-in user gets the
 * binding wired, navigation set up and the subscription, profile and theme observers attached.
 * Sheets opened from the add menu report a chosen Day back, which becomes the selected date and
 * triggers a sync of today's activities to the wear device. onResume schedules notification work
 * and starts the background service, and onPause stops that service again.
 */
package com.garrebex.androidapp

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.snackbar.Snackbar
import com.garrebex.androidapp.databinding.ActivityMainBinding
import com.garrebex.androidapp.fragments.onboarding.SelectSubscriptionFragment
import com.garrebex.androidapp.services.BootReceiver
import com.garrebex.androidapp.services.NotificationScheduler
import com.garrebex.core.util.NetworkWatcher
import com.garrebex.core.util.livedata.EventObserver
import com.garrebex.core.util.livedata.UserEvent
import com.garrebex.core.viewmodel.DaysActivitiesViewModel
import com.garrebex.core.viewmodel.MainViewModel
import com.garrebex.core.viewmodel.ProfileViewModel
import com.garrebex.core.viewmodel.ThemeViewModel
import com.garrebex.core.viewmodel.WidgetViewModel
import com.garrebex.core.viewmodel.activityform.CreateActivityViewModel
import com.garrebex.core.viewmodel.activityform.InsertActivityViewModel
import com.garrebex.core.webapi.util.SessionManager
import java.util.Calendar
import java.util.concurrent.TimeUnit
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.core.content.ContextCompat
import activityform.CreateActivitySheet
import background.BackgroundServices
import dates.Day
import dialogs.ActivityLibrarySheet
import dialogs.ProfileDialogs
import dialogs.RoutineSheet
import handlers.MainActionsHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger

class MainActivity : AppCompatActivity(), MainActionsHandler {
    @Inject
    lateinit var profileViewModel: ProfileViewModel

    @Inject lateinit var daysActivitiesViewModel: DaysActivitiesViewModel

    @Inject lateinit var createActivityViewModel: CreateActivityViewModel

    @Inject lateinit var insertActivityViewModel: InsertActivityViewModel

    @Inject lateinit var mainViewModel: MainViewModel

    @Inject lateinit var sessionManager: SessionManager

    @Inject lateinit var themeViewModel: ThemeViewModel

    private lateinit var binding: ActivityMainBinding
    /**
     * Id of the last navigation destination, or -1 before the first destination change has been
     * reported.
     */
    private var currentDestination : Int = -1

    /**
     * The dialog is not cancelable, so the user has to pick a profile. FragmentManager throws
     * IllegalStateException when a dialog is shown after the activity state is saved; that case is
     * logged instead of crashing.
     */
    private fun showProfileDialog() {
        try{
            val profileDialog = ProfileDialogs.newInstance { }
            profileDialog.isCancelable = false
            profileDialog.show(supportFragmentManager, "SELECT_PROFILE")
        }catch(error: IllegalStateException){
            Logger.logError(error)
        }

    }

    /**
     * The sheet's callback passes back a Day, which becomes the selected date before today's
     * activities are pushed to the wear device.
     */
    private fun showActivityLibrary (date: Day) {
        ActivityLibrarySheet.newInstance(date) {
            this.daysActivitiesViewModel.setSelectedDate(it)
            this.syncTodayWithWear()
        }.show(supportFragmentManager, "ActivityLibrarySheet")
    }

    private fun showRoutineSheet (date: Day) {
        RoutineSheet.newInstance(date) {
            this.daysActivitiesViewModel.setSelectedDate(it)
            this.syncTodayWithWear()
        }.show(supportFragmentManager, "ROUTINE_SHEET")
    }

    /**
     * After a subscription is chosen the check runs again, so the view model can raise
     * NoSubscription once more if it still finds none.
     */
    private fun showSubscriptionSelector() {
        val fragment = SelectSubscriptionFragment.newInstance(true)
        fragment.setOnSubscriptionSelected {
            this.mainViewModel.checkForSubscription()
        }
        fragment.show(supportFragmentManager, "SELECT_SUB")
    }

    /**
     * The add button and the selected tab items both take the theme's primary color.
     */
    private fun applyTabBarColor (color: Int) {
        binding.addButton.backgroundTintList = ColorStateList.valueOf(color)
        binding.addButton.invalidate()
        // ColorStateList uses the first state set that matches, so checked comes first and the
        // empty set catches every other state with the unselected color.
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colors = intArrayOf(color, ContextCompat.getColor(this, R.color.tabBarUnselectedItemColor))
        val navigationColors = ColorStateList(states, colors)
        binding.bottomNavigation.itemIconTintList = navigationColors
        binding.bottomNavigation.itemTextColor = navigationColors
        binding.bottomNavigation.invalidate()
    }
    private fun scheduleWork() {

        // DONT_KILL_APP keeps the process running while the boot receiver component is disabled.
        val receiver = ComponentName(this, BootReceiver::class.java)

        packageManager.setComponentEnabledSetting(
                receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        )

        // Create a Calendar instance to get the current date and time
        val currentDate = Calendar.getInstance()

        // Create another Calendar instance with the same date but set the time to 00:01
        val dueDate = Calendar.getInstance()
        dueDate.set(Calendar.HOUR_OF_DAY, 0)
        dueDate.set(Calendar.MINUTE, 1)
        dueDate.set(Calendar.SECOND, 0)

        // If the due date has already passed for today, add one day to it
        if (dueDate.before(currentDate)) {
            // Example: at 15:30 the due time 00:01 today is already past, so it moves to 00:01
            // tomorrow, giving an initial delay of 8 h 31 min, or 30,660,000 ms.
            dueDate.add(Calendar.HOUR_OF_DAY, 24)
        }

        // Calculate the initial delay in milliseconds
        val initialDelay = (dueDate.timeInMillis - currentDate.timeInMillis)

        // Runs every 6 hours. KEEP leaves an existing "nowRepeat" job untouched, so the initial
        // delay only applies the first time it is enqueued, even though onResume calls this on
        // every resume.
        val repeatingRequest =
                PeriodicWorkRequestBuilder<NotificationScheduler>(6, TimeUnit.HOURS)
                        .setInitialDelay(initialDelay, TimeUnit.MILLISECONDS)
                        .build()
        val oneTimeWorkRequest = OneTimeWorkRequestBuilder<NotificationScheduler>()
                .build()

        val preferences = PreferenceManager.getDefaultSharedPreferences(this)

        // The immediate one-time run happens only while "hasInit" is unset. The flag is written
        // first, so later calls skip straight to the periodic job.
        if (!preferences.getBoolean("hasInit", false)) {
            val p = PreferenceManager.getDefaultSharedPreferences(this)
            val editor = p.edit()
            editor.putBoolean("hasInit", true)
            editor.apply()

            WorkManager.getInstance(applicationContext)
                    .enqueueUniqueWork(
                            "now", ExistingWorkPolicy.REPLACE, oneTimeWorkRequest)
        }

        WorkManager.getInstance(applicationContext)
                .enqueueUniquePeriodicWork(
                        "nowRepeat",
                        ExistingPeriodicWorkPolicy.KEEP,
                        repeatingRequest)

        // This is paired with stopBackgroundService in onPause.
        BackgroundServices.startBackgroundService(this)

    }

    /**
     * Launched in lifecycleScope, so the sync is cancelled if the activity is destroyed.
     */
    private fun syncTodayWithWear() {
        lifecycleScope.launch {
            mainViewModel.syncTodayActivitiesWithWear()
        }
    }

    override fun onAddClicked() {
        val tabBar = MaterialDialog(this,
            BottomSheet(LayoutMode.WRAP_CONTENT))
        // The click handler receives the chosen item's text and picks the action by comparing it
        // with the same localized strings. Text that matches none of the three is only logged.
        tabBar.listItems(items = listOf(getString(R.string.Create_activity), getString(R.string.My_activities), getString(R.string.My_routines))) { _, _, string ->
            val date = daysActivitiesViewModel.selectedDay.value ?: Day.now()
            if (string == tabBar.context.getString(R.string.Create_activity)) {
                // Resets the shared form view model for the target date before the create sheet
                // opens.
                createActivityViewModel.clear(date)
                CreateActivitySheet.newInstance(createActivityViewModel) { selectedDate, isCreated ->
                    daysActivitiesViewModel.setSelectedDate(selectedDate)
                    syncTodayWithWear()
                    // isCreated tells a finished creation apart from a dismissed sheet; only a
                    // created activity shows the snackbar.
                    if (isCreated) {
                        Snackbar.make(
                                binding.root,
                                getString(R.string.The_activity_is_created),
                                Snackbar.LENGTH_LONG
                        ).show()
                    }
                }.show(supportFragmentManager, "CREATE_ACTIVITY")
            }
            else if (string == tabBar.context.getString(R.string.My_activities)) {
                showActivityLibrary(date)
            }
            else if (string == tabBar.context.getString(R.string.My_routines)) {
                showRoutineSheet(date)
            }
            else Logger.logMessage(string.toString())
        }

        tabBar.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as TiimoApplication).appComponent.inject(this)
        setTheme(R.style.AppTheme_NoActionBar)
        super.onCreate(savedInstanceState)

        mainViewModel.restoreDarkMode()
        val down = DataBindingUtil.setContentView(this,
                R.layout.activity_main) as ActivityMainBinding
        binding = down
        // Having no connection only shows a toast; startup continues.
        if (!NetworkWatcher.isConnected()) {
            Toast.makeText(this, "No internet connection", Toast.LENGTH_LONG).show()
        }

        // The login check suspends, so the binding stays without view model or handler until this
        // coroutine reaches the wiring below.
        lifecycleScope.launch {
            val loggedIn = mainViewModel.isLoggedIn()

            if (!loggedIn) {
                val preferences =
                        androidx.preference.PreferenceManager
                                .getDefaultSharedPreferences(this@MainActivity)
                // The flag defaults to true, so the first logged-out launch goes to onboarding and
                // later ones go to login. It is cleared before navigating, so onboarding is
                // offered once.
                val firstOpen = preferences.getBoolean("firstOpen", true)

                if (firstOpen) {
                    val editor = preferences.edit()

                    editor.putBoolean("firstOpen", false)
                    editor.commit()
                    editor.apply()

                    val intent = Intent(this@MainActivity, OnboardingActivity::class.java)

                    startActivity(intent)
                    // The activity finishes so that pressing back from onboarding or login does
                    // not return to this unwired screen.
                    finish()
                    return@launch
                }

                startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                finish()
                return@launch
            }

            binding.lifecycleOwner = this@MainActivity
            binding.setViewModel(mainViewModel)
            binding.setHandler(this@MainActivity)
            val navHostFragment = supportFragmentManager.findFragmentById(binding.navHostContainer.id) as NavHostFragment
            NavigationUI.setupWithNavController(binding.bottomNavigation, navHostFragment.navController)
            // Each destination change records its id and tells the view model whether it is the
            // my-day destination.
            navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
                currentDestination = destination.id
                mainViewModel.onDestinationChanged(destination.id == R.id.action_my_day)
            }
            // These checks report their outcome through userEvent; the observer below is attached
            // after them in the same coroutine.
            mainViewModel.checkForSubscription()
            mainViewModel.checkForSelectedProfile()

            themeViewModel.primaryColorLive.observe(this@MainActivity) { applyTabBarColor(it) }

            // Only the no-subscription and no-profile events open UI here; every other event is
            // ignored.
            mainViewModel.userEvent.observe(this@MainActivity, EventObserver {
                when (it) {
                    UserEvent.NoSubscription -> showSubscriptionSelector()
                    UserEvent.NoSelectedProfile -> showProfileDialog()
                    else -> {}
                }
            })

        }
    }


    /**
     * Invalidates the widget state and stops the background service started in scheduleWork,
     * before the superclass pause.
     */
    override fun onPause() {
        WidgetViewModel.invalidate()
        BackgroundServices.stopBackgroundService(this)
        super.onPause()
    }

    override fun onResume() {

        super.onResume()
        // Only exceptions thrown synchronously here are caught; launch returns at once, so
        // anything thrown inside the coroutine is outside this try.
        try {
            scheduleWork()
            lifecycleScope.launch {
                // Logged-out users get no checks or wear sync. Navigation to login is handled in
                // onCreate.
                if (!sessionManager.isLoggedIn()) {
                    return@launch
                }

                mainViewModel.checkForSubscription()
                mainViewModel.checkForSelectedProfile()
                // Login credentials are sent to the wear device before today's activities.
                mainViewModel.syncLoginCredentialsWithWear()
                mainViewModel.syncTodayActivitiesWithWear()
            }
        } catch (error: IllegalArgumentException) {
                Logger.logError(error)
            }

    }
}
