/*
 * File filter that appends the absolute path of each file ending in .json to the given list and
 * rejects every file, so only the list matters.
 */
package app.file.scan;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public final class JsonFileLister implements FileFilter {
    public final List files;
    @Override
    public final boolean accept(File file) {
        if (file.getName().endsWith(".json")) {
            files.add(file.getAbsolutePath());
        }
        return false;
    }
    public JsonFileLister(List files) {
        this.files = files;
    }
}
