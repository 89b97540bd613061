/*
 * Downloads a URL to a local file with OkHttp and reports the outcome through OnDownloadListener.
 * get() lazily creates one shared instance holding a single OkHttpClient. download() enqueues an
 * asynchronous call whose callback streams the response body to disk. Progress, success and
 * failure are reported on OkHttp's callback thread, not the caller's thread, so a listener that
 * touches the UI must switch threads itself.
 */
package com.solvodor.scanner.http.down;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * @param filePath 下载保存的文件路径
     */
    public void download(final String url, final String filePath, final String fileName, final OnDownloadListener listener) {
        // 下载的时候没有返回值，通过请求状态给UI层刷新 比如下载成功或者失败
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, so results arrive only through the listener.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buff = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 下载保存的文件
                File file = new File(filePath);

                try {
                    // A non-2xx status closes the response and throws; the catch below turns that
                    // into onDownloadFailed.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    is = response.body().byteStream();
                    // contentLength is -1 when the server sends no length, and the total > 0 check
                    // below then suppresses progress callbacks.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buff)) != -1) {
                        fos.write(buff, 0, len);
                        sum += len;
                        // Percentage written so far; for example, sum 1024 of total 4096 gives
                        // 0.25 * 100 = 25.
                        int progress = (int) (sum * 1.0f / total * 100);

                        if (total > 0)
                            listener.onDownloading(progress);
                    }
                    fos.flush();

                    // Called after the flush but before the finally block closes the file stream;
                    // an exception thrown by the listener here is also routed to onDownloadFailed.
                    listener.onDownloadSuccess(file);

                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Close errors are ignored so they cannot replace the result already reported.
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
