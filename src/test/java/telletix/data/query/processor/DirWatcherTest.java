/*
 * Checks that DirWatcher reports added, modified and deleted files in a temporary folder through
 * its onChange hook. A file added after construction is reported on the first run while the
 * existing file is not, so the starting view is taken when the watcher is built. Each run then
 * reports only the differences from what it last saw. The anonymous subclass records each call as
 * the action followed by the file name.
 */
package telletix.data.query.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DirWatcherTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Collects the reports in order, so tests can compare the exact sequence.
     */
    private List<String> changes = new ArrayList<String>();
    private File existing;
    private DirWatcher watcher;

    @Before
    public void setUp() throws Exception {
        // Created before the watcher, so it is part of the starting view and is never reported as
        // added.
        existing = folder.newFile("existing.xml");
        watcher = new DirWatcher(folder.getRoot().getPath()) {
            @Override
            protected void onChange(File file, String action) {
                changes.add(action + " " + file.getName());
            }
        };
    }

    @Test
    public void firstRunDoesNotReportExistingFiles() {
        watcher.run();
        assertEquals(new ArrayList<String>(), changes);
    }

    @Test
    public void reportsAddedFile() throws Exception {
        folder.newFile("added.xml");
        watcher.run();
        assertEquals(Arrays.asList("add added.xml"), changes);
    }

    @Test
    public void reportsChangedFile() {
        // Moves the modified time forward ten thousand milliseconds, so the new time clearly
        // differs from the recorded one.
        assertTrue(existing.setLastModified(existing.lastModified() + 10000));
        watcher.run();
        assertEquals(Arrays.asList("modify existing.xml"), changes);
    }

    @Test
    public void reportsDeletedFile() {
        assertTrue(existing.delete());
        watcher.run();
        assertEquals(Arrays.asList("delete existing.xml"), changes);
    }

    @Test
    public void reportsEachChangeOnce() throws Exception {
        folder.newFile("added.xml");
        watcher.run();
        // The second run already holds the added file in its view, so it reports nothing more.
        watcher.run();
        assertEquals(Arrays.asList("add added.xml"), changes);
    }
}
