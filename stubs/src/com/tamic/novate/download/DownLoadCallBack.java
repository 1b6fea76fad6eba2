// Stand-in for Novate (com.tamic.novate) in this project: the callback of Novate.download, keyed by the URL.
package com.tamic.novate.download;

import com.tamic.novate.Throwable;

public abstract class DownLoadCallBack {

    public void onProgress(String key, int progress, long downloaded, long total) {
    }

    public abstract void onSucess(String key, String path, String name, long fileSize);

    public abstract void onError(Throwable e);
}
