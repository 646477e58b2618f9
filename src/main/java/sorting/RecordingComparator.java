/*
 * Sorts files by last-modified time, newest first, because the operands to Long.compare are
 * swapped. The constructor arguments are unused.
 */
package sorting;

import in.solravel.digitalpunjabiradio.MainActivity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders recordings newest first.
 */
public final class RecordingComparator implements Comparator<File> {
    public RecordingComparator(MainActivity activity, int kind) {
    }

    @Override
    public final int compare(File file1, File file2) {
        return Long.compare(file2.lastModified(), file1.lastModified());
    }
}
