/*
 * StartApp: starts the program on this machine as Android would, under Robolectric: the stand-in
 * server on a free loopback port (the app's base URLs point at it), the Application the manifest
 * names, then the activity answering the MAIN/LAUNCHER intent. It prints what the first screen
 * shows and draws it into target/start-screen.png. Its name keeps it out of `mvn test`; run it with
 *   mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
package stubs.host

import com.garrebex.core.data.webapi.SERVER_URL_PROPERTY
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubs.server.StandInServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    @Test
    fun start() {
        AndroidKeyStoreStandIn.install()
        val server = StandInServer.start(0)
        System.setProperty(SERVER_URL_PROPERTY, server.baseUrl())
        System.setProperty("http.agent", "StartApp")
        try {
            val activity = LauncherHost.start(LauncherHost.launcherIntent())
            // The first screen is up once what it shows has stayed the same for a second.
            var shown = emptyList<String>()
            var since = System.currentTimeMillis()
            LauncherHost.idleUntil {
                val now = LauncherHost.texts(activity)
                if (now != shown) { shown = now; since = System.currentTimeMillis() }
                shown.isNotEmpty() && System.currentTimeMillis() - since > 1_000
            }
            val png = File("target/start-screen.png")
            LauncherHost.screenshot(activity, png)
            println("First screen: ${activity.javaClass.name}")
            shown.forEach { println("  $it") }
            println("Screenshot: ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
