/*
 * File filter used only for its side effect: each file whose name ends in .json has its absolute
 * path appended to the shared list, and every file is rejected.
 */
package app.file.scan;

import java.io.File;
import java.io.FileFilter;
import java.util.List;

public final class JsonFileFilter implements FileFilter {
    public final List files;
    @Override
    public final boolean accept(File file) {
        if (file.getName().endsWith(".json")) {
            files.add(file.getAbsolutePath());
        }
        return false;
    }
    public JsonFileFilter(List files) {
        this.files = files;
    }
}
