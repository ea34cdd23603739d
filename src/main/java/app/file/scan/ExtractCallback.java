/*
 * Implements the 7z extraction callback. Start, file-count and progress events are ignored. On
 * failure the output directory is removed and the listener receives an empty list. On success the
 * listener receives the absolute paths of the .json files directly inside the directory.
 */
package app.file.scan;

import com.hzy.lib7z.IExtractCallback;

import app.remote.listener.TestRemoteListListener;
import app.util.CommandUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExtractCallback implements IExtractCallback {
    public final File directory;
    public final JsonFiles.ResultCallback listener;

    public ExtractCallback(File directory, JsonFiles.ResultCallback listener) {
        this.directory = directory;
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onGetFileNum(int fileNum) {

    }

    @Override
    public void onProgress(String name, long size) {

    }

    @Override
    public void onError(int errorCode, String message) {
        // On failure the extraction directory is deleted, and the listener gets an empty list.
        CommandUtil.deleteDirectory(directory);
        listener.onRemotesLoaded(new ArrayList<String>());
    }

    @Override
    public void onSucceed() {
        final List<String> files = new ArrayList<>();
        // The filter rejects every file and fills files as a side effect, so the array listFiles
        // returns is discarded. Only direct children are checked, not subfolders.
        directory.listFiles(new JsonFileFilter(files));
        ((TestRemoteListListener) listener).onRemotesLoaded(files);
    }

}
