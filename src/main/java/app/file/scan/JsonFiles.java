/*
 * Lists the .json files directly inside a named subfolder of CommandUtil.brandsDir as absolute
 * paths, and declares the callback that receives such lists after an extraction.
 */
package app.file.scan;

import app.util.CommandUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JsonFiles {

    // receives the JSON files found after an extraction
    public interface ResultCallback {
        void onRemotesLoaded(List<String> remotes);
    }

    public static List<String> listJsonFiles(String dir) {
        dir = dir.trim();
        // The name is trimmed first, so " aux " also maps to aux_. A missing folder yields an
        // empty list, never null.
        if (dir.equals("aux")) {
            dir = "aux_";
        }

        final File auxDir = new File(CommandUtil.brandsDir, dir);
        final List<String> files = new ArrayList<>();
        if (auxDir.exists()) {
            auxDir.listFiles(new JsonFileLister(files));
        }

        return files;
    }
}
