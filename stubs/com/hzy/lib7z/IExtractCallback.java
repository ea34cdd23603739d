/*
 * Stand-in for the lib7z extraction callback (com.hzy.lib7z), a native library that is not served.
 */
package com.hzy.lib7z;

public interface IExtractCallback {
    void onStart();

    void onGetFileNum(int fileNum);

    void onProgress(String name, long size);

    void onError(int errorCode, String message);

    void onSucceed();
}
