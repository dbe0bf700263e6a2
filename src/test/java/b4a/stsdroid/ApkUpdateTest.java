/*
 * Drives the Settings button that downloads an APK from a local share. One test compares the
 * downloaded file byte for byte with the shared copy and checks the install intent. The other
 * moves the shared copy aside and expects the button to come back with no file written. Both share
 * settingsButton to reach the button and update to click it and wait.
 */
package b4a.stsdroid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

/**
 * Settings (impo), Opzioni 2, "update APK": the APK comes from the share that stubs/share/start serves
 * on 127.0.0.1 (.ci/run starts it).
 */
@RunWith(RobolectricTestRunner.class)
public class ApkUpdateTest {
    /**
     * The share's copy, read to compare with the download and renamed away to make it missing.
     */
    private static final java.io.File SHARED = new java.io.File("stubs/share/cabs/KfoodMobile.apk");

    /** The update button of Settings, with the server set to this machine. */
    private static Button settingsButton() throws Exception {
        // Points the app at this machine, where the share is served.
        App.writeSettings("ServerIp=127.0.0.1");
        return App.view(SettingsTest.openSettings(App.startMain()), "cmdaggiornaapk");
    }

    /** Clicks the button, checks it is disabled under the progress dialog, and waits for it to come back. */
    private static java.io.File update(Button b) throws Exception {
        b.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertFalse(b.isEnabled());
        // waitUntil gives up after 30 s and returns false, which fails the test instead of leaving
        // it hanging.
        assertTrue(App.waitUntil(b::isEnabled));
        assertFalse(progress.isShowing());
        // The download lands in the default external folder under the name that impo holds in
        // _apkname after the click.
        return new java.io.File(File.getDirDefaultExternal(), impo._apkname);
    }

    @Test
    public void updateDownloadsTheApkFromTheShare() throws Exception {
        java.io.File apk = update(settingsButton());
        // The stored name has digits between the base name and ".apk".
        assertTrue(impo._apkname.matches("kfoodmobile\\d+\\.apk"));
        assertArrayEquals(Files.readAllBytes(SHARED.toPath()), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("file://" + apk.getPath(), install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void missingApkOnTheShareEnablesTheButtonAgain() throws Exception {
        Button b = settingsButton();
        java.io.File aside = new java.io.File(SHARED.getPath() + ".aside");
        assertTrue(SHARED.renameTo(aside));
        try {
            // Even when the download fails, the button must be enabled again and no file may be
            // left.
            assertFalse(update(b).exists());
        } finally {
            // Restoring the file in finally keeps the share complete for the other test, even when
            // the assertion fails.
            assertTrue(aside.renameTo(SHARED));
        }
    }
}
