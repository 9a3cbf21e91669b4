/*
 * Checks the launch path. The launcher intent opens the splash screen, which starts the main
 * screen only after two seconds of main-looper time and then finishes. Pressing back before the
 * delay, or arriving with FLAG_ACTIVITY_BROUGHT_TO_FRONT, finishes the splash without any later
 * start.
 */
package com.syvania.noface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Intent launcherIntent() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.syvania.noface");
        return intent;
    }

    @Test
    public void splashOpensMainAfterTwoSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NofaceApp);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcherIntent())
                .setup().get();
        // Nothing may start right after setup, so the later start can only come from the delayed
        // step.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());

        // Advances the paused main looper by exactly two seconds, running whatever was posted with
        // that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backOnTheSplashOpensNothingLater() {
        ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class, launcherIntent()).setup();
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
        // The activity is torn down before the clock moves, so the pending start has to be dropped
        // by back or by teardown.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));

        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void broughtToFrontClosesAtOnce() {
        // The flag is added on top of the launcher intent, so only the flag separates this case
        // from a normal launch.
        Intent intent = launcherIntent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertTrue(splash.isFinishing());
    }
}
