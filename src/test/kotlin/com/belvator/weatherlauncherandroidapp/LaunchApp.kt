package com.belvator.weatherlauncherandroidapp

import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts the app as a user does: MainActivity under Robolectric, with the stand-in server
 * answering. Kept out of `mvn test`; run it with `mvn -B test -Dtest=LaunchApp`. It prints the
 * texts on screen and writes screenshots: the first launch (the walkthrough), then a launch after
 * the walkthrough is done (the home screen).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @get:Rule val standIn = StandInRule()

    private fun show(name: String) {
        // setup() takes the activity through create, start and resume and makes it visible.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        runMainLooperFor(3000)
        println("ON SCREEN ($name): " + Shots.texts(controller.get()))
        println("SCREENSHOT: " + Shots.screenshot(controller.get(), File("target/screenshots/$name.png")).absolutePath)
        // The activity is destroyed so the next show starts a fresh one that reads the preferences
        // again.
        controller.pause().stop().destroy()
    }

    @Test fun launch() {
        // Frames come with the clock, as on a device, so that endless animations let the looper idle.
        ShadowChoreographer.setPaused(true)
        show("first-launch")
        // This is stored between the two launches, so the second one skips the walkthrough.
        PreferencesManager(standIn.context).hasCompletedWalkthrough = true
        show("home")
    }
}
