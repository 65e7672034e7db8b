package telletix.data.query.processor;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TimerTask;

/**
 * Timer task that polls one directory and reports each file that was added ("add"), whose
 * modified time changed ("modify") or that was removed ("delete") since the previous run.
 * Subdirectories are not watched. The files present when the watcher is built are the baseline,
 * so the first run reports only what changed after that.
 */
public abstract class DirWatcher extends TimerTask {
    private final File directory;
    /**
     * Maps each file to its last-modified time as of the previous run. Each run replaces the whole
     * map.
     */
    private Map<File, Long> lastModified;

    public DirWatcher(String path) {
        this.directory = new File(path);
        // Taken at construction so that files already present become the baseline and are not
        // reported as added.
        this.lastModified = listFiles();
    }

    @Override
    public void run() {
        Map<File, Long> current = listFiles();
        for (Map.Entry<File, Long> entry : current.entrySet()) {
            Long previous = lastModified.get(entry.getKey());
            if (previous == null) {
                onChange(entry.getKey(), "add");
            } else if (!previous.equals(entry.getValue())) {
                onChange(entry.getKey(), "modify");
            }
        }
        // Within one run, deletes are reported after all adds and modifies.
        for (File file : lastModified.keySet()) {
            if (!current.containsKey(file)) {
                onChange(file, "delete");
            }
        }
        // This is stored only after every callback has run. If onChange throws, the old baseline
        // stays and the next run reports the same changes again.
        lastModified = current;
    }

    private Map<File, Long> listFiles() {
        Map<File, Long> files = new HashMap<File, Long>();
        // A missing or unreadable directory counts as empty.
        File[] entries = directory.listFiles();
        if (entries != null) {
            for (File file : entries) {
                if (file.isFile()) {
                    files.put(file, file.lastModified());
                }
            }
        }
        return files;
    }

    protected abstract void onChange(File file, String action);
}
