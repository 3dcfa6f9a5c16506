/*
 * Checks that ExtractManager unpacks a 7z archive into a folder named by the ArchiveEntry's second
 * argument, and that an unreadable archive reaches FailureListener.onFailed. Each test writes its
 * archive into the app's files directory and starts extraction. It then polls until a listener
 * callback has set result, and finally checks that ExtractManager.jobs reports no job left.
 */
package com.telsalix.cameraorpcts;

import static org.junit.Assert.assertEquals;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import app.extract.cache.ArchiveEntry;
import app.extract.cache.ExtractManager;
import app.extract.cache.FailureListener;

/** Material packages in 7z form are extracted into a folder named after the entry. */
@RunWith(RobolectricTestRunner.class)
public class ExtractTest {
    /**
     * Set by whichever listener callback fires and read by the polling loop in await.
     */
    private final AtomicReference<String> result = new AtomicReference<>();

    private ExtractManager manager() {
        return new ExtractManager(new FailureListener() {
            @Override
            public void onSucceed(Object item) {
                // onSucceed receives an Object, which the test expects to be the ArchiveEntry it
                // passed in.
                result.set("ok " + ((ArchiveEntry) item).getName());
            }

            @Override
            public void onFailed(ArchiveEntry entry) {
                result.set("failed " + entry.getName());
            }
        });
    }

    private void await() throws InterruptedException {
        // Runs up to 300 rounds of idling the main looper and sleeping 10 ms, about 3 seconds. It
        // stops early once result is set and does not fail by itself, so a timeout shows up as a
        // failed assert afterwards.
        for (int i = 0; i < 300 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void aPackageIsExtractedIntoItsFolder() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File archive = new File(dir, "stickers.7z");
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            // The entry is stored under hearts/a.txt, so extracting into stickers must produce
            // stickers/hearts/a.txt. The File argument only supplies entry attributes.
            SevenZArchiveEntry entry = out.createArchiveEntry(new File(dir, "x"), "hearts/a.txt");
            out.putArchiveEntry(entry);
            out.write("heart".getBytes(StandardCharsets.UTF_8));
            out.closeArchiveEntry();
        }
        ExtractManager manager = manager();
        manager.extract(new ArchiveEntry(archive.getPath(), "stickers"));
        await();
        assertEquals("ok stickers", result.get());
        assertEquals("heart", new String(Files.readAllBytes(new File(dir, "stickers/hearts/a.txt").toPath()),
                StandardCharsets.UTF_8));
        // Once the job has finished, the manager keeps no job for it.
        assertEquals(0, ExtractManager.jobs(manager).size());
    }

    @Test
    public void aBrokenPackageReachesTheFailureListenerAndItsJobEnds() throws Exception {
        File archive = new File(RuntimeEnvironment.getApplication().getFilesDir(), "broken.7z");
        try (FileOutputStream out = new FileOutputStream(archive)) {
            // Three arbitrary bytes are not a valid 7z archive, so extraction has to fail.
            out.write(new byte[]{1, 2, 3});
        }
        ExtractManager manager = manager();
        manager.extract(new ArchiveEntry(archive.getPath(), "broken"));
        await();
        assertEquals("failed broken", result.get());
        // Gives the job time to leave the list after onFailed has fired, before the list is
        // checked.
        Thread.sleep(50);
        assertEquals(0, ExtractManager.jobs(manager).size());
    }
}
