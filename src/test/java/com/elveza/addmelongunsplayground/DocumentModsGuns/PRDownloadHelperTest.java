/*
 * Tests PRDownloadHelper and DataGuns' URL helpers against a local HttpServer. The server serves
 * the same seeded random body under /mods/ and 404 everywhere else. Downloads run on another
 * thread and post their callbacks to the main looper, so each test uses MainLooper.idleUntil to
 * run those posts until the dialog closes or the Listener records the outcome, and then compares
 * the saved file with the served bytes.
 */
package com.elveza.addmelongunsplayground.DocumentModsGuns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;

import com.downloader.Error;
import com.elveza.addmelongunsplayground.DataGuns;
import com.elveza.addmelongunsplayground.MainLooper;
import com.elveza.addmelongunsplayground.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class PRDownloadHelperTest {
    /**
     * 100,000 bytes is more than DownloadRequest's 8,192-byte buffer, so a download takes at least
     * 13 reads and several progress posts.
     */
    private final byte[] body = new byte[100_000];
    private HttpServer server;
    private String base;
    private Activity activity;
    private final Listener listener = new Listener();

    @Before
    public void serve() throws Exception {
        // A fixed seed makes the content the same on every run; the assertions compare against
        // this same array, so the actual values never matter.
        new Random(1).nextBytes(body);
        // Port 0 lets the system pick a free port, which the next lines read back into base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().startsWith("/mods/");
            // A length of -1 tells HttpServer the 404 has no body, so a missing file fails at the
            // status check, not while reading.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            // The stream is closed on both branches, which ends the exchange even when nothing is
            // written.
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(body);
                }
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // setup() runs the activity through create, start and resume, so the helper can show
        // dialogs on it.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * The helper is expected to save into the Download folder of external storage; every file
     * assertion reads from here.
     */
    private static File downloads() {
        return new File(Environment.getExternalStorageDirectory(), "Download");
    }

    @Test
    public void downloadApkSavesTheServedBytesUnderTheGivenNameWithProgressShown() throws Exception {
        PRDownloadHelper.downloadApk(activity, base + "/mods/Murasama.zip", "093000_Murasama.zip");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(activity.getString(R.string.downloading), shadowOf(progress).getTitle().toString());
        // The progress dialog closes only after the last progress post, which is why getProgress()
        // can be checked for 100 right after.
        MainLooper.idleUntil(() -> !progress.isShowing());
        assertEquals(100, progress.getProgress());
        assertArrayEquals(body, Files.readAllBytes(new File(downloads(), "093000_Murasama.zip").toPath()));
    }

    @Test
    public void downloadZipSavesATimeStampedZipAndTellsTheListener() throws Exception {
        // The file name is a millisecond time taken during the call, so it must lie between this
        // time and the check below; for example, 12345.zip parses to 12345.
        long before = System.currentTimeMillis();
        PRDownloadHelper.downloadZip(activity, base + "/mods/pack", listener);
        MainLooper.idleUntil(() -> listener.completed);
        assertEquals(100, listener.progress);
        File[] zips = downloads().listFiles((dir, name) -> name.endsWith(".zip"));
        assertEquals(1, zips.length);
        long stamp = Long.parseLong(zips[0].getName().replace(".zip", ""));
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
        assertArrayEquals(body, Files.readAllBytes(zips[0].toPath()));
    }

    @Test
    public void anApkDownloadIsOpenedForInstall() throws Exception {
        new PRDownloadBuilder(activity).setDownloadUrl(base + "/mods/game.apk").setFileType(PRDownloadHelper.FILE_APK)
                .setFileName("game.apk").setDownloadListener(listener).build().startDownload();
        MainLooper.idleUntil(() -> listener.completed);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(555, started.requestCode);
        assertEquals(Intent.ACTION_VIEW, started.intent.getAction());
        assertEquals("application/vnd.android.package-archive", started.intent.getType());
        assertTrue(started.intent.getData().getPath().endsWith("/game.apk"));
        assertArrayEquals(body, Files.readAllBytes(new File(downloads(), "game.apk").toPath()));
    }

    @Test
    public void errorsReachTheListenerOrShowTheErrorDialog() throws Exception {
        // The path is outside /mods/, so the server answers 404 and the error reaches the listener
        // instead of completion.
        PRDownloadHelper.downloadZip(activity, base + "/missing.zip", listener);
        MainLooper.idleUntil(() -> listener.error != null);
        assertFalse(listener.completed);

        // An empty string and text that is no URL both fail before any download starts: no
        // progress dialog, only the error alert.
        for (String url : new String[]{"", "not a url"}) {
            // Clearing the recorded dialogs means getLatestDialog only sees the dialog shown for
            // this URL.
            ShadowDialog.reset();
            PRDownloadHelper.downloadApk(activity, url, "never.zip");
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertFalse(dialog instanceof ProgressDialog);
            AlertDialog alert = (AlertDialog) dialog;
            assertEquals(activity.getString(R.string.error_oops), shadowOf(alert).getTitle().toString());
            assertEquals(activity.getString(R.string.erro_cant_process_req), shadowOf(alert).getMessage().toString());
            assertEquals(activity.getString(R.string.ok), alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        }
    }

    @Test
    public void namesUrlsAndSizesFollowTheirRules() {
        // The name is the last path segment: the query and fragment are dropped, and slashes
        // inside the query do not count.
        assertEquals("Murasama.zip", DataGuns.getFileNameFromURL("https://host.example/a/Murasama.zip?x=1#top"));
        assertEquals("Murasama.zip", DataGuns.getFileNameFromURL("https://host.example/a/Murasama.zip?dir=b/c"));
        // No path, text that is no URL and null all give an empty name rather than throwing.
        assertEquals("", DataGuns.getFileNameFromURL("https://host.example"));
        assertEquals("", DataGuns.getFileNameFromURL("not a url"));
        assertEquals("", DataGuns.getFileNameFromURL(null));
        // Upper-case scheme and host still count as a valid URL.
        assertTrue(PRDownloadHelper.isValidUrl("HTTPS://HOST.EXAMPLE/A.ZIP"));
        // 1,572,864 is 1.5 × 1,048,576 and 3,145,728 is 3 × 1,048,576, so a "Mb" here is 1,048,576
        // bytes shown with two decimals.
        assertEquals("1.50Mb/3.00Mb", PRDownloadHelper.getProgressDisplayLine(1_572_864, 3_145_728));
        // The root is the internal files directory until external storage reports mounted, and
        // then it is the external files directory.
        assertEquals(activity.getFilesDir().getAbsolutePath(), PRDownloadHelper.getRootDirPath(activity));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(activity.getExternalFilesDir(null).getAbsolutePath(), PRDownloadHelper.getRootDirPath(activity));
    }

    /**
     * Keeps the last value of each callback so the tests can poll them; cancellation is not
     * recorded.
     */
    static class Listener implements PRDownloadHelper.PRDownloadResultListener {
        volatile boolean completed;
        volatile Error error;
        int progress;

        public void onDownloadComplete() {
            completed = true;
        }

        public void onDownloadError(Error error) {
            this.error = error;
        }

        public void onProgressUpdate(int progress) {
            this.progress = progress;
        }

        public void onDownloadCancelled() {
        }
    }
}
