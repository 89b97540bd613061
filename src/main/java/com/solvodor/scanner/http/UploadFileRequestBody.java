/*
 * Streams a file as an OkHttp request body while reporting upload progress. contentLength is the
 * file's size at call time, and writeTo uses it as the total for every progress callback, so
 * `total` stays fixed even if the file changes during the upload.
 */
package com.solvodor.scanner.http;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 上传文件的请求体，写出时把进度通知给 RxFileSubcriber
 */
public class UploadFileRequestBody extends RequestBody {

    private final File file;
    private final RxFileSubcriber subcriber;
    private final MediaType mediaType;

    public UploadFileRequestBody(File file, RxFileSubcriber subcriber, String contentType) {
        this.file = file;
        this.subcriber = subcriber;
        this.mediaType = MediaType.parse(contentType);
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        try (Source source = Okio.source(file)) {
            long read;
            // Each pass reads at most 8192 bytes straight into the sink's buffer and flushes
            // before reporting. `written` therefore tracks bytes already pushed on. read returns
            // -1 at end of file, so an empty file writes nothing and never calls onProgressChange.
            while ((read = source.read(sink.getBuffer(), 8192)) != -1) {
                written += read;
                sink.flush();
                subcriber.onProgressChange(written, total);
            }
        }
    }
}
