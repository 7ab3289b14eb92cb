/*
 * Drives every download screen through its flow with Robolectric, indexing the mod texts,
 * GuideScreensTest.DOWNLOADS and GuideScreensTest.GUIDES in parallel. A click shows a progress
 * dialog and a downloader dialog. Five seconds of looper time later the launch card replaces the
 * download button. Launch shows an installer dialog, then a "Done" alert whose OK opens the menu.
 * The second test destroys the screen while either timed dialog is pending and checks that the
 * delayed step never runs.
 */
package com.elveza.addmelongunsplayground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadScreensTest {
    @Test
    public void eachDownloadScreenDownloadsThenLaunchesAndLeadsHomeOrBackToItsGuide() throws Exception {
        // The order must match GuideScreensTest.DOWNLOADS, because index i pairs each mod's text
        // with its screen.
        String[] mods = {DataGuns.guns_mod_One, DataGuns.guns_mod_Two, DataGuns.guns_mod_Three,
                DataGuns.guns_mod_Four, DataGuns.guns_mod_Five, DataGuns.guns_mod_Sex, DataGuns.guns_mod_Seven};
        for (int i = 0; i < mods.length; i++) {
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<Activity>) GuideScreensTest.DOWNLOADS[i]).setup().get();
            assertEquals(Html.fromHtml(mods[i]).toString(),
                    ((TextView) screen.findViewById(R.id.tvTestDetails)).getText().toString());
            // The banner slot stays empty because the IronSource stub never fills a banner.
            assertEquals(0, ((ViewGroup) screen.findViewById(R.id.ironAdBanner)).getChildCount());
            View download = screen.findViewById(R.id.layNextPage);
            View launch = screen.findViewById(R.id.cardLaunch);
            View complete = screen.findViewById(R.id.DownloadComplete);
            assertEquals(View.GONE, launch.getVisibility());
            assertEquals(View.GONE, complete.getVisibility());

            ShadowDialog.reset();
            download.performClick();
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // getShownDialogs keeps the order the dialogs were shown in: the progress dialog
            // first, then the downloader dialog.
            ProgressDialog progress = (ProgressDialog) shown.get(0);
            Dialog downloader = shown.get(1);
            assertEquals(screen.getString(R.string.downloading), shadowOf(progress).getTitle().toString());
            assertTrue(downloader.isShowing());
            // The mod's outside host is not reached here, so its download ends in an error.
            MainLooper.idleUntil(() -> !progress.isShowing());

            // Advancing the clock 5 seconds runs the screen's delayed step, which closes the
            // downloader dialog, shows the launch card and hides the download button.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertFalse(downloader.isShowing());
            assertEquals(View.VISIBLE, launch.getVisibility());
            assertEquals(View.VISIBLE, complete.getVisibility());
            assertEquals(View.GONE, download.getVisibility());

            launch.performClick();
            Dialog installer = ShadowDialog.getLatestDialog();
            assertTrue(installer.isShowing());
            // The installer dialog is also timed: it closes after 5 seconds and is followed by the
            // "Done" alert.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertFalse(installer.isShowing());
            AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Done", shadowOf(done).getTitle().toString());
            assertEquals("Mod Has Been Downloading", shadowOf(done).getMessage().toString());
            done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling runs any work the OK button posted before the started activity is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainGunsTwo.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

            // Back returns to this mod's guide screen, not the menu, and finishes the download
            // screen.
            screen.findViewById(R.id.imgBack).performClick();
            assertEquals(GuideScreensTest.GUIDES[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void leavingADownloadScreenDropsItsPendingDialogSteps() throws Exception {
        for (Class<?> download : GuideScreensTest.DOWNLOADS) {
            // Back during the downloader dialog's 5 seconds.
            @SuppressWarnings("unchecked")
            ActivityController<Activity> left = Robolectric.buildActivity((Class<Activity>) download).setup();
            left.get().findViewById(R.id.layNextPage).performClick();
            // Cancelling the downloader dialog and destroying the screen must not let the pending
            // 5-second step reveal the launch card.
            ShadowDialog.getLatestDialog().cancel();
            left.get().findViewById(R.id.imgBack).performClick();
            left.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(View.GONE, left.get().findViewById(R.id.cardLaunch).getVisibility());

            // Back during the installer dialog's 5 seconds.
            @SuppressWarnings("unchecked")
            ActivityController<Activity> launched = Robolectric.buildActivity((Class<Activity>) download).setup();
            launched.get().findViewById(R.id.layNextPage).performClick();
            // Lets the downloader step finish so the launch card is visible and clickable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            launched.get().findViewById(R.id.cardLaunch).performClick();
            ShadowDialog.getLatestDialog().cancel();
            // Clears earlier alerts, so any alert seen after destroy can only come from the
            // dropped installer step.
            ShadowAlertDialog.reset();
            launched.get().findViewById(R.id.imgBack).performClick();
            launched.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
    }
}
