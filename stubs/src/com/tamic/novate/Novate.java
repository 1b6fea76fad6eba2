// Stand-in for Novate (com.tamic.novate) in this project: requests on okhttp, answers handed to the callbacks on the main thread.
package com.tamic.novate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tamic.novate.callback.ResponseCallback;
import com.tamic.novate.callback.RxFileCallBack;
import com.tamic.novate.download.DownLoadCallBack;
import com.tamic.novate.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Novate {

    /** One connection pool and dispatcher for all the Novate instances the app builds. */
    private static final OkHttpClient BASE_CLIENT = new OkHttpClient();

    private final Context context;
    private final OkHttpClient client;
    private final HttpUrl baseUrl;
    private final Map<String, String> headers;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Novate(Builder builder) {
        context = builder.context;
        client = BASE_CLIENT.newBuilder()
                .connectTimeout(builder.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(builder.writeTimeout, TimeUnit.SECONDS)
                .build();
        baseUrl = HttpUrl.parse(builder.baseUrl);
        headers = new HashMap<>(builder.headers);
    }

    public void rxGet(Object tag, String url, Map<String, ?> maps, ResponseCallback callback) {
        HttpUrl.Builder urlBuilder = resolve(url).newBuilder();
        for (Map.Entry<String, ?> entry : maps.entrySet()) {
            if (entry.getValue() != null) {
                urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        call(tag, request(urlBuilder.build()).get().build(), callback, false);
    }

    public void rxPost(Object tag, String url, Map<String, ?> maps, ResponseCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, ?> entry : maps.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        call(tag, request(resolve(url)).post(form.build()).build(), callback, false);
    }

    public void rxJson(Object tag, String url, String jsonString, ResponseCallback callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        call(tag, request(resolve(url)).post(body).build(), callback, false);
    }

    public void rxUploadWithPart(Object tag, String url, File file, ResponseCallback callback) {
        rxUploadWithPartListByFile(tag, url, java.util.Collections.singletonList(file), callback);
    }

    public void rxUploadWithPartListByFile(Object tag, String url, List<File> files, ResponseCallback callback) {
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (File file : files) {
            multipart.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse(FileUtil.getMimeType(file)), file));
        }
        call(tag, request(resolve(url)).post(multipart.build()).build(), callback, false);
    }

    public void rxDownload(String url, RxFileCallBack callback) {
        call(url, request(resolve(url)).get().build(), callback, true);
    }

    /** Saves the file under FileUtil.getBasePath with the last segment of the URL as its name. */
    public void download(final String url, final DownLoadCallBack callBack) {
        List<String> segments = resolve(url).pathSegments();
        rxDownload(url, new RxFileCallBack(FileUtil.getBasePath(context), segments.get(segments.size() - 1)) {
            @Override
            public void onNext(Object tag, File file) {
                callBack.onSucess(url, file.getParent(), file.getName(), file.length());
            }

            @Override
            public void onProgress(Object tag, float progress, long downloaded, long total) {
                callBack.onProgress(url, (int) progress, downloaded, total);
            }

            @Override
            public void onError(Object tag, Throwable e) {
                callBack.onError(e);
            }

            @Override
            public void onCancel(Object tag, Throwable e) {
                callBack.onError(e);
            }
        });
    }

    /** A relative url is taken from the base URL, a full one as it is. */
    private HttpUrl resolve(String url) {
        return baseUrl == null ? HttpUrl.parse(url) : baseUrl.resolve(url);
    }

    private Request.Builder request(HttpUrl url) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.addHeader(header.getKey(), header.getValue());
        }
        return builder;
    }

    /**
     * onStart, then onNext and onCompleted on an answer, onError on a failed status or body, onFailure when no
     * answer came, onCancel for a cancelled call. A download's body is written on the okhttp thread, any other
     * body is read there and handed to onHandleResponse on the main thread.
     */
    @SuppressWarnings("unchecked")
    private void call(final Object tag, Request request, final ResponseCallback callback, final boolean handleOnWorker) {
        callback.setTag(tag);
        handler.post(() -> callback.onStart(tag));
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                handler.post(() -> {
                    if (call.isCanceled()) {
                        callback.onCancel(tag, new Throwable(e));
                    } else {
                        callback.onFailure(call, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    if (handleOnWorker) {
                        final Object result = callback.onHandleResponse(body);
                        handler.post(() -> deliver(callback, tag, call, result));
                    } else {
                        final ResponseBody copy = ResponseBody.create(body.contentType(), body.bytes());
                        handler.post(() -> {
                            Object result;
                            try {
                                result = callback.onHandleResponse(copy);
                            } catch (Exception e) {
                                callback.onError(tag, new Throwable(e));
                                return;
                            }
                            deliver(callback, tag, call, result);
                        });
                    }
                } catch (final Exception e) {
                    handler.post(() -> callback.onError(tag, new Throwable(e)));
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void deliver(ResponseCallback callback, Object tag, Call call, Object result) {
        callback.onNext(tag, call, result);
        callback.onCompleted(tag);
    }

    public static final class Builder {

        private final Context context;
        private final Map<String, String> headers = new HashMap<>();
        private int connectTimeout = 10;
        private int readTimeout = 10;
        private int writeTimeout = 10;
        private String baseUrl;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addHeader(Map<String, String> headers) {
            this.headers.putAll(headers);
            return this;
        }

        /** Answers are never cached here; the app only asks for no cache. */
        public Builder addCache(boolean cache) {
            // The argument is ignored in this stub, whereas Novate's own builder sets up a
            // response cache when it is true.
            return this;
        }

        /** In seconds. */
        public Builder connectTimeout(int timeout) {
            connectTimeout = timeout;
            return this;
        }

        public Builder readTimeout(int timeout) {
            readTimeout = timeout;
            return this;
        }

        public Builder writeTimeout(int timeout) {
            writeTimeout = timeout;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Novate build() {
            return new Novate(this);
        }
    }
}
