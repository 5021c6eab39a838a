/*
 * Exercises DownloadManager.DownloadFromUrl against a temporary data folder. Each test creates a
 * fresh folder and stores its path, with a trailing slash, as dataPath in the releaseInfo
 * preferences. The downloaded files are then expected under that folder. The checks run right
 * after each call returns and cover an unpacked zip, a failed fetch and an overwritten file.
 */
package com.veltetec.conference2020.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** DownloadManager's rules: a file whole or not at all, replaced when fetched again, a zip unpacked. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private Context context;
    private File dataPath;

    @Before
    public void emptyDataPath() throws Exception {
        context = RuntimeEnvironment.getApplication();
        dataPath = Files.createTempDirectory("data").toFile();
        // commit, unlike apply, writes the preference before returning, so the download that
        // follows reads the new path.
        context.getSharedPreferences("releaseInfo", 0).edit().putString("dataPath", dataPath + "/").commit();
    }

    @Test
    public void skinZipIsKeptAndUnpacked() {
        DownloadManager download = new DownloadManager();
        // A zip must be kept as downloaded and also unpacked into the same folder, so both the
        // archive and its image entries must exist.
        download.DownloadFromUrl("https://cms.example/uploads/skin.zip", "skin.zip", context);
        assertTrue(download.downloadComplete());
        assertTrue(new File(dataPath, "skin.zip").exists());
        assertTrue(new File(dataPath, "sideButton1.png").exists());
        assertTrue(new File(dataPath, "DefaultWelcomeX.jpg").exists());
    }

    @Test
    public void failedDownloadLeavesNoFileAndCompletes() {
        DownloadManager download = new DownloadManager();
        // A fetch that fails must still report completion, and must leave neither the target nor a
        // ".part" file, so a partial download is never taken for a finished one.
        download.DownloadFromUrl("https://cms.example/uploads/none.png", "icons/none.png", context);
        assertTrue(download.downloadComplete());
        assertFalse(new File(dataPath, "icons/none.png").exists());
        assertFalse(new File(dataPath, "icons/none.png.part").exists());
    }

    @Test
    public void existingFileIsReplacedInItsFolder() throws Exception {
        File plan = new File(dataPath, "maps/floorplan.png");
        plan.getParentFile().mkdirs();
        // Three placeholder bytes make any leftover old content distinguishable from the served
        // file compared below.
        Files.write(plan.toPath(), new byte[]{1, 2, 3});
        new DownloadManager().DownloadFromUrl("https://cms.example/uploads/floorplan.png", "maps/floorplan.png", context);
        assertArrayEquals(Files.readAllBytes(new File("stubs/cms/uploads/floorplan.png").toPath()), Files.readAllBytes(plan.toPath()));
    }
}
