/*
 * Drives the app's start the way the launcher does, under Robolectric with native graphics. On a
 * first run the launcher activity finishes and hands off to onboarding. The test pages to the
 * closing slide and taps it to reach the home screen. It then launches again and expects home with
 * nothing further started. AppRun carries each screen to the next, and show() prints each screen's
 * texts and saves its picture under target.
 */
package com.caldavel.unistyleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.caldavel.unistyleapp.activity.MainActivity;
import com.caldavel.unistyleapp.activity.OnBoardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/** The start, as the launcher does it; README's start command runs this class alone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void firstRunShowsTheOnboardingSlidesThenHomeAndASecondStartGoesHome() throws IOException {
        Activity launcher = AppRun.launch();
        assertTrue(launcher.isFinishing());
        Activity onboarding = AppRun.next(launcher);
        assertEquals(OnBoardingActivity.class, onboarding.getClass());
        ViewPager pager = onboarding.findViewById(R.id.viewpager);
        // The pager gets its adapter only once the slides are in, so the page count below is read
        // only after this wait.
        AppRun.waitFor("the onboarding slides", () -> pager.getAdapter() != null);
        // the server's three slides and the closing page
        assertEquals(4, pager.getAdapter().getCount());
        ImageView slide = pager.findViewById(R.id.img);
        AppRun.waitFor("the first slide's picture", () -> slide.getDrawable() != null);
        show("onboarding", onboarding);

        // Jumps straight to position 3, the fourth and closing page, without a smooth scroll. The
        // idle then lays that page out so it is among the pager's children.
        pager.setCurrentItem(3, false);
        AppRun.idle();
        // the closing page: a tap on it ends the onboarding
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager also keeps neighbouring pages as children, so every child is checked. Only
            // a LinearLayout with a click listener, the closing page, gets the tap.
            if (pager.getChildAt(i) instanceof LinearLayout && pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        Activity home = AppRun.next(onboarding);
        assertEquals(MainActivity.class, home.getClass());
        AppRun.waitFor("the server's news titles", () -> AppRun.texts(home).contains("週年慶盛大開跑"));
        show("home", home);

        Activity again = AppRun.launch();
        assertEquals(MainActivity.class, again.getClass());
        // The second launch lands on MainActivity itself. A null next start shows the home did not
        // send the user to onboarding again, so the first run's choice was kept.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** Prints the screen's texts and writes its picture, as README's start command promises. */
    private static void show(String name, Activity activity) throws IOException {
        List<String> texts = AppRun.texts(activity);
        System.out.println("[" + name + "] " + String.join(" | ", texts));
        View root = activity.getWindow().getDecorView();
        // Uses the decor view's laid-out size. A width or height of zero would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
