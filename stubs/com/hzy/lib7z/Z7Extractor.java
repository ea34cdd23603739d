/*
 * Stand-in for lib7z's Z7Extractor (com.hzy.lib7z), a native library that is not served: the
 * extraction itself is done by commons-compress, reporting through the same callback.
 */
package com.hzy.lib7z;

import android.content.res.AssetManager;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike lib7z, which unpacks in native code, this reads the whole asset into memory, counts the
 * entries in one pass and writes them out in a second.
 */
public class Z7Extractor {
    public static final int ERROR_CODE_EXTRACT = 1;

    /** Unpacks the 7z asset assetName into outPath, synchronously; returns 0 or an error code. */
    public static int extractAsset(AssetManager assets, String assetName, String outPath, IExtractCallback callback) {
        callback.onStart();
        try (InputStream in = assets.open(assetName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) bytes.write(buffer, 0, n);
            File root = new File(outPath).getCanonicalFile();
            try (SevenZFile archive = SevenZFile.builder().setSeekableByteChannel(new SeekableInMemoryByteChannel(bytes.toByteArray())).get()) {
                int count = 0;
                for (SevenZArchiveEntry ignored : archive.getEntries()) count++;
                callback.onGetFileNum(count);
                for (SevenZArchiveEntry entry = archive.getNextEntry(); entry != null; entry = archive.getNextEntry()) {
                    File target = new File(root, entry.getName()).getCanonicalFile();
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        for (int n = archive.read(buffer); n > 0; n = archive.read(buffer)) out.write(buffer, 0, n);
                    }
                    callback.onProgress(entry.getName(), entry.getSize());
                }
            }
        } catch (IOException e) {
            callback.onError(ERROR_CODE_EXTRACT, e.getMessage());
            return ERROR_CODE_EXTRACT;
        }
        callback.onSucceed();
        return 0;
    }
}
