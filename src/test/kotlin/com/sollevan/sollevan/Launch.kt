/*
 * Imitates a phone's back stack on top of Robolectric. launch registers the sounds, starts one
 * activity, and then alternates taps with runLooper. stack holds one controller per live screen,
 * with the top one last. stopped marks the screens that were paused and stopped when another
 * screen covered them, so finish and a return to the top run only the lifecycle steps still owed.
 * runLooper is the only place that collects intents the app starts: intents for this package go
 * through start, which honours CLEAR_TOP and SINGLE_TOP, and the rest are printed. toastsSeen and
 * errorsSeen make each toast and field error print once.
 */
package com.sollevan.sollevan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/**
 * Starts the app as a phone does, with Robolectric as the host. Not a test: surefire's default
 * run leaves it out. `mvn -q test -Dtest=Launch [-Dactivity=.ui.theme.NewsActivity]
 * [-Dtaps=navContact,btnPhone]`: a tap is a view id to click, `id=text` to type or `id#n` to
 * pick a spinner entry. Prints toasts, field errors, intents that leave the app and each screen
 * that comes on top; writes the last screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()
    private var toastsSeen = 0
    private var errorsSeen = emptySet<String>()

    @Test
    fun launch() {
        // What a phone's media decoder does: the app's two sounds can be prepared and played.
        for (sound in listOf(R.raw.kare_acilis, R.raw.ana_sayfa_sesi)) {
            // MediaInfo(3000, 0) gives a 3000 ms duration with no preparation delay. Without an
            // entry, the shadow player cannot prepare these sources, as the splash test's second
            // case shows.
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://${app.packageName}/$sound"),
                ShadowMediaPlayer.MediaInfo(3000, 0)
            )
        }
        // An empty property means the app's launcher activity, and the !! stops the run if there
        // is none. A leading dot is relative to the package: with package p,
        // ".ui.theme.NewsActivity" becomes "p.ui.theme.NewsActivity".
        val name = System.getProperty("activity").orEmpty()
        start(
            if (name.isEmpty()) app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            else Intent().setClassName(app.packageName, if (name.startsWith(".")) app.packageName + name else name)
        )
        runLooper()
        // Steps are split on commas and trimmed, and blanks are dropped, so "navContact,
        // ,btnPhone" gives two taps. runLooper after each tap puts any screen the tap opened on
        // the stack before the next tap looks up its view.
        for (step in System.getProperty("taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            tap(step)
            runLooper()
        }
        // The top screen is drawn at its laid-out size into an ARGB bitmap. The PNG path is
        // relative to the working directory.
        val screen = stack.last().get().window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: target/screen.png")
    }

    private fun start(intent: Intent) {
        // existing is the index of the first live screen with the same component, or -1 if there
        // is none.
        val existing = stack.indexOfFirst { it.get().componentName == intent.component }
        // This branch runs only for CLEAR_TOP with an existing instance, and everything above that
        // instance is finished. For example, with stack [Main, Contact] and a Main intent carrying
        // both flags: Contact is destroyed, and Main gets newIntent and is restarted and resumed,
        // with no new instance. Without SINGLE_TOP, the old instance is finished as well and a
        // fresh one is built.
        if (existing >= 0 && intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            while (stack.size > existing + 1) finish(stack.last())
            if (intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                val back = stack.last().newIntent(intent)
                if (stopped.remove(back)) back.restart().resume()
                println("activity: ${intent.component?.className}")
                return
            }
            finish(stack.last())
        }
        // stopped.add returns false for a screen already stopped, so the covered screen is paused
        // and stopped only once.
        stack.lastOrNull()?.takeIf { stopped.add(it) }?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
        println("activity: ${type.name}")
    }

    /**
     * Removes the screen from the stack and runs only the lifecycle steps it still needs: pause
     * and stop only if it wasn't already stopped, then always destroy.
     */
    private fun finish(controller: ActivityController<out Activity>) {
        stack.remove(controller)
        if (!stopped.remove(controller)) controller.pause().stop()
        controller.destroy()
    }

    /** Runs 8 s of the app's clock, long enough for the splash, in steps that let worker threads post. */
    private fun runLooper() {
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(25)
            // Drains the whole queue, because one step can start several screens or outside
            // intents.
            while (true) {
                val intent = shadowOf(app).nextStartedActivity ?: break
                if (intent.component?.packageName == app.packageName) start(intent)
                else println("intent: ${intent.action} ${intent.dataString}")
            }
            // filter makes a copy, so finish can remove screens from stack while this loops. It
            // tears down screens that called finish on themselves.
            stack.filter { it.get().isFinishing }.forEach { finish(it) }
            // Only the count is compared, so when several toasts appear in one step, only the
            // latest one is printed.
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount()
                println("toast: ${ShadowToast.getTextOfLatestToast()}")
            }
            // Errors come from the top screen only. errorsSeen is replaced each round, so an error
            // that clears and later comes back is printed again.
            val errors = mutableSetOf<String>().also { collectErrors(stack.last().get().window.decorView, it) }
            (errors - errorsSeen).forEach { println("error: $it") }
            errorsSeen = errors
        }
    }

    private fun collectErrors(view: View, into: MutableSet<String>) {
        // Prints as "entryName: message", for example "edtName: …".
        if (view is EditText && view.error != null) into.add("${app.resources.getResourceEntryName(view.id)}: ${view.error}")
        if (view is ViewGroup) for (i in 0 until view.childCount) collectErrors(view.getChildAt(i), into)
    }

    private fun tap(step: String) {
        val activity = stack.last().get()
        // The id name is the text before any '=' or '#': "edtPhone=0555" gives edtPhone, and
        // "spinnerService#1" gives spinnerService. An unknown name finds no view and stops the run
        // with an error.
        val name = step.substringBefore('=').substringBefore('#')
        val view = activity.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))
            ?: error("no view $name on ${activity.componentName.className}")
        // '=' is checked first, so "x=a#b" types "a#b". The casts fail if the view is not an
        // EditText or a Spinner.
        when {
            '=' in step -> (view as EditText).setText(step.substringAfter('='))
            '#' in step -> (view as Spinner).setSelection(step.substringAfter('#').toInt())
            else -> view.performClick()
        }
    }
}
