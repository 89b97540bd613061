/*
 * Supplies one shared ImageEngine instance, created on the first createGlideEngine call. The
 * private constructor leaves that method as the only way to get it.
 */
package com.solvodor.scanner.utils;

import com.luck.picture.lib2.engine.ImageEngine;

/**
 * 图片选择器的图片加载引擎（单例）
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
