/*
 * Downloads a circuit diagram PDF from a given URL into the app's PDF folder and hands its
 * location to the view. downloadCircuitryDiagram starts the transfer through HttpUtils with an
 * RxFileCallBack. Each callback turns its event into a message code and posts it to updateHandler.
 * The handler shows a toast and, on success, passes a Uri built from the saved file to the view.
 * The success path shares tempFile: the callback sets it and the handler reads it.
 */
package mvp.Presenter.Activity;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.tamic.novate.callback.RxFileCallBack;

import http.HttpUtils;

import java.io.File;

import mvp.Contract.Activity.ZhongTi_CircuitryDiagram_Contract;

import utils.FileUtils;
import utils.L;
import utils.ToastUtils;

public class ZhongTi_CircuitryDiagram_Presenter extends ZhongTi_CircuitryDiagram_Contract.Presenter {

    /**
     * Set by the download callback's onNext and read by updateHandler when it handles
     * DOWNLOAD_SUCCESS.
     */
    private File tempFile;
    private static final int DOWNLOADING = 0;//正在下载
    private static final int DOWNLOAD_SUCCESS = 2;//下载完成
    private static final int DOWNLOAD_FAILED = 3;//下载失败
    private static final int DOWNLOAD_CANCEL = 4;//下载取消

    @Override
    public void downloadCircuitryDiagram(String pdfUrl) {//下载线路图
        L.e("pdfUrl","pdfUrl:"+pdfUrl);
        // A null or empty URL stops here with a toast, so no request is made and no handler
        // message is posted.
        if(TextUtils.isEmpty(pdfUrl)){
            ToastUtils.showToast(mContext,"pdf下载路径为空");
            return;
        }
        String  filePath = FileUtils.getPdfFilePath().getPath();
        L.e("filePath","filePath:"+filePath);
        L.e("aaaaaaaaaaaaaa","pdfUrl:"+pdfUrl);
        L.e("aaaaaaaaaaaaaa","pdfUrl:"+filePath);
        // Every download is saved under the same file name, lift.pdf, in the same folder.
        String downloadName = "lift"+".pdf";
        L.e("aaaaaaaaaaaaaa","pdfUrl:"+downloadName);
        HttpUtils.getInstance(mContext)
                .downloadFile(pdfUrl, new RxFileCallBack(filePath, downloadName) {

                    @Override
                    public void onNext(Object tag, File file) {
                        // Only a message code is posted here; the handler later reads tempFile to
                        // build the Uri it gives the view.
                        updateHandler.sendEmptyMessage(DOWNLOAD_SUCCESS);
                        tempFile = file;

                        L.e("aaaaa","aaaaa"+tempFile.getPath());
                    }

                    @Override
                    public void onProgress(Object tag, float progress, long downloadlength, long totallength) {
                        Message msg = updateHandler.obtainMessage();
                        msg.what = DOWNLOADING;
                        // The float progress is cast to int, which drops the fraction, so 42.7 is
                        // sent as 42; the handler takes no action on DOWNLOADING.
                        msg.obj = (int) progress;
                        updateHandler.sendMessage(msg);
                        L.e("aaaaa","进度："+progress);
                    }

                    @Override
                    public void onError(Object tag, com.tamic.novate.Throwable e) {
                        updateHandler.sendEmptyMessage(DOWNLOAD_FAILED);
                    }

                    @Override
                    public void onCancel(Object tag, com.tamic.novate.Throwable e) {
                        updateHandler.sendEmptyMessage(DOWNLOAD_CANCEL);
                    }
                });
    }


    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the presenter, and every toast and view call from it runs on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler updateHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the context or view has been cleared are dropped without
            // any toast.
            if(mContext==null||mView==null)return;
            switch (msg.what){
                case DOWNLOADING:
                    break;
                case DOWNLOAD_SUCCESS:
                    ToastUtils.showToast(mContext,"下载完成");
                    Uri uri = Uri.parse(tempFile.getPath());
                    mView.getCircuitryDiagramPath(uri);
                    break;
                case DOWNLOAD_FAILED:
                    ToastUtils.showToast(mContext,"下载失败");
                    break;
                case DOWNLOAD_CANCEL:
                    ToastUtils.showToast(mContext,"已取消下载");
                    break;
            }
        }
    };


}
