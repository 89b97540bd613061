// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): recognizes the text of an image file with the
// local Tesseract command (Debian tesseract-ocr, eng + chi_sim), one WordSimple per line; the answer
// comes on the main thread.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class OCR {
    private final Executor main;

    private OCR(Context context) {
        main = ContextCompat.getMainExecutor(context);
    }

    /**
     * Each call builds a new instance in this stub, unlike the Baidu SDK, whose getInstance hands
     * back one shared instance.
     */
    public static OCR getInstance(Context context) {
        return new OCR(context);
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        new Thread(() -> {
            try {
                File image = params.getImageFile();
                if (image == null || !image.isFile()) throw new OCRError("no image file: " + image, null);
                String lang = "ENG".equals(params.getLanguageType()) ? "eng" : "JAP".equals(params.getLanguageType()) ? "jpn" : "chi_sim+eng";
                // page segmentation 1 also detects the page's orientation
                Process p = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", lang,
                        "--psm", params.isDetectDirection() ? "1" : "3").start();
                List<String> out = lines(p.getInputStream()), err = lines(p.getErrorStream());
                if (p.waitFor() != 0) throw new OCRError(TextUtils.join("\n", err), null);
                List<WordSimple> words = new ArrayList<>();
                for (String line : out) {
                    if (!line.trim().isEmpty()) words.add(new WordSimple(line.trim()));
                }
                main.execute(() -> listener.onResult(new GeneralResult(words)));
            } catch (Exception e) {
                OCRError error = e instanceof OCRError ? (OCRError) e : new OCRError(e.getMessage(), e);
                main.execute(() -> listener.onError(error));
            }
        }).start();
    }

    private static List<String> lines(InputStream in) throws IOException {
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) lines.add(line);
        }
        return lines;
    }
}
